/*
 * Hosts an Egret game in an Android activity and ties it to a proxy SDK. onCreate initializes the
 * SDK first, then builds engine options and registers runtime interfaces before game_engine_init,
 * and shows the engine's view. Lifecycle events go to the SDK, and pause and resume also go to the
 * engine. Back is intercepted to exit through the SDK when it supports exit, or through a
 * confirmation dialog otherwise. Both exit paths stop the engine, finish the activity and end the
 * process.
 */
package org.egret.java.OneShotAndroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.lanlaria.offlinesdk.ProxyAd;
import com.lanlaria.offlinesdk.ProxySDK;
import com.lanlaria.offlinesdk.ProxyUser;
import com.lanlaria.offlinesdk.bean.ScreenOrientation;
import com.lanlaria.offlinesdk.code.ProxyCode;
import com.lanlaria.offlinesdk.listener.ICallBack;
import com.lanlaria.offlinesdk.util.SDKLog;

import java.io.File;
import java.util.HashMap;

import org.egret.egretframeworknative.engine.EgretGameEngine;

public class OneShotAndroid extends Activity {
    private EgretGameEngine gameEngine;
    private String egretRoot;
    private String gameId;

    private static final String EGRET_ROOT = "egret";
    private boolean bUsingPlugin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSDK();


        // Must be set before getGameOptions, which copies egretRoot and gameId into the options
        // map.
        egretRoot = new File(this.getFilesDir(), EGRET_ROOT).getAbsolutePath();
        gameId = "local";
        gameEngine = new EgretGameEngine();
        HashMap<String, Object> options = getGameOptions();
        // Options and both runtime interfaces are handed to the engine before game_engine_init, so
        // they are in place when the engine starts.
        gameEngine.game_engine_set_options(options);
        setInterfaces();
        gameEngine.game_engine_init(this);

        View gameEngineView = gameEngine.game_engine_get_view();
        setContentView(gameEngineView);
    }


    /**
     * Handles SDK results by code. Init success, init failure and a cancelled exit are only
     * logged. A successful exit stops the engine, finishes the activity and kills the process.
     * Other codes are ignored.
     */
    private ICallBack callBack = new ICallBack() {
        @Override
        public void onCallBack(int code, Object msg) {
            SDKLog.e("onCallBack,code = " + code + ", msg=" + msg);

            switch (code) {
                case ProxyCode.CODE_INIT_SUCCESS:
                    SDKLog.e("初始化SDK成功回调");
                    break;
                case ProxyCode.CODE_INIT_FAIL:
                    SDKLog.e("初始化SDK失败回调");
                    break;
                // Same shutdown sequence as the confirm button in showExitTip.
                case ProxyCode.CODE_EXIT_GAME_SUCCESS:
                    gameEngine.game_engine_onStop();
                    finish();
                    System.exit(0);
                    break;
                case ProxyCode.CODE_EXIT_GAME_CANCEL:
                    SDKLog.e("退出游戏取消");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The callback is registered before init so init results can reach it, and the orientation is
     * fixed to portrait.
     */
    private void initSDK() {
        ProxySDK.getInstance().setCallBack(callBack);
        ProxySDK.getInstance().setOrientation(ScreenOrientation.PORTRAIT);
        ProxySDK.getInstance().init(this);
    }

    private void setInterfaces() {
        // When the game calls RuntimeInterface, the message is logged and a fixed reply is sent to
        // the game's EgretInterface.
        gameEngine.setRuntimeInterface("RuntimeInterface", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.e("tag", "==1===" + message);
                gameEngine.callEgretInterface("EgretInterface", "A message from runtime");
            }
        });

        // The message from the game is ignored; every call plays the ad regardless of its content.
        gameEngine.setRuntimeInterface("showAd", new IRuntimeInterface() {
            @Override
            public void callback(String msg) {
                //展示视频广告
                ProxyAd.getInstance().showVideoAd();
            }
        });
    }

    /**
     * Builds startup options from the root folder and game id fields, with empty loader and update
     * URLs. The plugin entries are added only when bUsingPlugin is true.
     */
    private HashMap<String, Object> getGameOptions() {
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("egret.runtime.egretRoot", egretRoot);
        options.put("egret.runtime.gameId", gameId);
        options.put("egret.runtime.loaderUrl", "");
        options.put("egret.runtime.updateUrl", "");


        if (bUsingPlugin) {
            String pluginConf = "{'plugins':[{'name':'androidca','class':'org.egret.egretframeworknative.CameraAudio','types':'jar,so'}]}";
            options.put("egret.runtime.gl2jniview", "true");
            options.put("egret.runtime.pluginconfiguration", pluginConf);
        }

        return options;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The engine is paused and resumed with the activity, and the SDK receives the same events
        // after the engine.
        gameEngine.game_engine_onPause();
        ProxySDK.getInstance().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        gameEngine.game_engine_onResume();
        ProxySDK.getInstance().onResume(this);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the Back key-down is intercepted; the key-up and all other keys go to the default
        // dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ProxyUser.getInstance().isSupportMethord(ProxyUser.Method.exit)) {
                ProxyUser.getInstance().exit();
            } else {
                showExitTip();
            }
            // Returns without calling super, so default Back handling does not run for the
            // key-down.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Confirm stops the engine, finishes the activity and ends the process with System.exit(0).
     * Cancel has a null listener, so it only dismisses the dialog.
     */
    private void showExitTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定退出游戏吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                gameEngine.game_engine_onStop();
                finish();
                System.exit(0);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public void loadBanner() {
    }

    private void showInterstitial() {
    }

    /**
     * Callback passed to setRuntimeInterface; it receives the string the game sends to that
     * interface name.
     */
    private interface IRuntimeInterface {
        public void callback(String message);
    }

    /**
     * This and the overrides below forward their event to the SDK after the activity's own
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ProxySDK.getInstance().onBackPressed(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ProxySDK.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProxySDK.getInstance().onStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProxySDK.getInstance().onStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProxySDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ProxySDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ProxySDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
