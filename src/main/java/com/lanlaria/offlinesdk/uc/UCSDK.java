/*
 * Drives the UC game SDK and the NGA video ads as a singleton. initSDK reads gameid and appkey
 * from config and hands activityCallback to ProxySDK; that callback's onCreate registers an event
 * receiver and starts UC init with the splash's pullup info, unless the launch only brought the
 * task to the front. Receiver events become ProxyCode callbacks through ProxySDK, and a successful
 * init sets up the video listener and preloads the first ad. Video ads then cycle: load, store the
 * ready controller, show, and reload on close or error.
 */
package com.lanlaria.offlinesdk.uc;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.lanlaria.offlinesdk.BaseProxySDK;
import com.lanlaria.offlinesdk.ProxySDK;
import com.lanlaria.offlinesdk.bean.ScreenOrientation;
import com.lanlaria.offlinesdk.code.ProxyCode;
import com.lanlaria.offlinesdk.listener.IActivityListener;

public class UCSDK extends BaseProxySDK {
    private static UCSDK instance = null;
    /**
     * Stays 0 until initSDK reads gameid; ucSdkInit sends whatever value it holds.
     */
    private int gameID = 0;
    /**
     * Holds a ready video ad between onReadyAd and onCloseAd; null means there is nothing to show.
     */
    private NGAVideoController mController;
    private NGAVideoListener mAdListener;
    /**
     * True when the activity was relaunched only to be brought to the front; it has finished, and
     * lifecycle callbacks are skipped until its onDestroy.
     */
    private boolean mRepeatCreate = false;

    private SDKEventReceiver receiver;
    /**
     * Empty until initSDK; passed to UC init as app_key.
     */
    private String appkey = "";

    private IActivityListener activityCallback = new IActivityListener() {

        @Override
        public void onCreate(final Activity context) {
            // The receiver of the running launch, put back if this one is a duplicate.
            final SDKEventReceiver previous = receiver;
            // 注册监听函数
            receiver = new SDKEventReceiver() {

                @Subscribe(event = 1)
                private void onInitSuccess() {
                    // The listener is set before the first load, so its ready event is heard.
                    initListener(context);
                    loadAd(context);
                    // isInited is set only after the listener and the first load are started, and
                    // then the caller is told.
                    isInited = true;
                    ProxySDK.getInstance().onCallBack(ProxyCode.CODE_INIT_SUCCESS,null);
                }
                @Subscribe(event = 2)
                private void onInitFailed(String data) {
                    // The failure payload from the SDK is passed through as the callback object.
                    isInited = false;
                    ProxySDK.getInstance().onCallBack(ProxyCode.CODE_INIT_FAIL,data);
                }
                @Subscribe(event = 15)
                private void onExit(String desc) {
                    // After exit the SDK counts as uninitialized again.
                    isInited = false;
                    ProxySDK.getInstance().onCallBack(ProxyCode.CODE_EXIT_GAME_SUCCESS, desc);
                }
                @Subscribe(event = 16)
                private void onExitCanceled(String desc) {
                    ProxySDK.getInstance().onCallBack(ProxyCode.CODE_EXIT_GAME_CANCEL, desc);
                }
            };
            // Registered before the redundancy check; a duplicate launch unregisters it again.
            UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);

            //在MainActivity中添加处理
            Intent intent = context.getIntent();
            // Same flag test as UCSplash.onSplashCreate; a brought-to-front relaunch is closed
            // instead of initializing twice.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                mRepeatCreate = true;
                UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
                receiver = previous;
                context.finish();
            } else {
                // Reset before init so isInited reads false until the success handler runs.
                isInited = false;
                ucSdkInit(context, UCSplash.pullupInfo);
            }
        }

        @Override
        public void onStart(Activity context) {
            if (mRepeatCreate) {
                return;
            }
        }

        @Override
        public void onPause(Activity context) {
            if (mRepeatCreate) {
                return;
            }
        }

        @Override
        public void onResume(Activity context) {
            if (mRepeatCreate) {
                return;
            }
        }

        @Override
        public void onRestart(Activity context) {
            if (mRepeatCreate) {
                return;
            }
        }

        @Override
        public void onBackPressed(Activity context) {
        }

        @Override
        public void onNewIntent(Intent newIntent) {
            if (mRepeatCreate) {
                return;
            }
        }

        @Override
        public void onStop(Activity context) {
            if (mRepeatCreate) {
                return;
            }
        }

        @Override
        public void onDestroy(Activity context) {
            // The flag is shared by the one callback, so hooks for the running activity are
            // skipped too until here; clearing it restores normal handling.
            if (mRepeatCreate) {
                mRepeatCreate = false;
                return;
            }
            // Unregisters the receiver from the running launch's onCreate and drops it so a later
            // onCreate starts fresh.
            if (null != receiver) {
                UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
                receiver = null;
            }
        }
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data)
        {
            if (mRepeatCreate) {
                return;
            }
        }
    };

    private UCSDK () {
        super();
    }

    public static UCSDK getInstance () {
        if (instance == null) {
            synchronized (lock){
                if (instance == null) {
                    instance = new UCSDK();
                }
            }
        }
        return instance;
    }

    @Override
    public void initSDK(Activity context) {
        // Call before the main activity's onCreate is forwarded, since ucSdkInit uses the gameID
        // and appkey read here.
        initBaseSDK(context);
        // A missing or non-numeric gameid makes getInt throw NumberFormatException.
        gameID = configData.getInt("gameid");
        appkey = configData.getString("appkey");
        ProxySDK.getInstance().setActivityCallback(activityCallback);
    }

    @Override
    public void exit(Activity context) {
        if (null != context)
        {
            if(context.isFinishing())
            {
            }
        }
        try {
            // Any exception from the UC exit is reported as CODE_EXIT_GAME_CANCEL; a normal exit
            // is reported by the receiver's handlers.
            UCGameSdk.defaultSdk().exit(context, null);
        } catch (Exception e) {
            ProxySDK.getInstance().onCallBack(ProxyCode.CODE_EXIT_GAME_CANCEL,"====退出异常===");
        }

    }

    private void ucSdkInit(Activity context, String pullInfo) {
        GameParamInfo gameParamInfo = new GameParamInfo();
        gameParamInfo.setGameId(gameID);

        // 设置SDK的屏幕显示方向
        ScreenOrientation orientation = ProxySDK.getInstance().getOrientation();
        // Any orientation other than LANDSCAPE, including null, maps to PORTRAIT.
        if (orientation == ScreenOrientation.LANDSCAPE) {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        }else{
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        }

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        // pullInfo comes from UCSplash's static field, so it is the initial empty string unless
        // the splash ran first.
        sdkParams.put("pullup_info", pullInfo);
        sdkParams.put("app_key", appkey);
        sdkParams.put("app_id", configData.getString("appid"));
        // A missing-activity failure is only logged; no callback fires and isInited stays false.
        try {
            UCGameSdk.defaultSdk().initSdk(context, sdkParams);
        } catch (AliLackActivityException e) {
            Log.e("tag","Activity上下文为空");
        }
    }

    private void initListener(final Activity context) {
        mAdListener = new NGAVideoListener() {
            @Override
            public void onShowAd() {
                ProxySDK.getInstance().onCallBack(ProxyCode.CODE_VIDEO_AD_SHOW,"");
            }
            @Override
            public void onClickAd() {
                ProxySDK.getInstance().onCallBack(ProxyCode.CODE_VIDEO_AD_CLICK,"");
            }
            @Override
            public void onCloseAd() {
                // Cleared first so showVideoAd cannot reuse a closed ad while the next one loads.
                mController = null;
                loadAd(context);
                ProxySDK.getInstance().onCallBack(ProxyCode.CODE_VIDEO_AD_CLOSE,"");
            }
            @Override
            public void onErrorAd(int code, String error) {
                // Errors start another load with the same ids; mController is left as it was.
                loadAd(context);
            }
            @Override
            public void onRequestAd() {

            }
            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // Stores the ready ad; showVideoAd shows it on its next call.
                mController = (NGAVideoController) controller;
            }
            @Override
            public void onCompletedAd() {

            }
        };
    }

    /**
     * Without a ready ad, shows a loading toast and starts a load; the caller must call again
     * after onReadyAd.
     */
    public void showVideoAd(final Activity context) {
        if (mController != null) {
            mController.showAd();
        } else {
            Toast.makeText(context,"加载中...",Toast.LENGTH_SHORT).show();
            loadAd(context);
        }
    }

    /**
     * Reads appid and videoid on each call and attaches mAdListener, which is null until init
     * success runs initListener.
     */
    private void loadAd(Activity activity) {
        String appid = configData.getString("appid");
        String videoid = configData.getString("videoid");
        NGAVideoProperties properties = new NGAVideoProperties(activity, appid, videoid);
        properties.setListener(mAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }
}
