/*
 * Shows a splash ad and then opens the main activity. onCreate initializes the NGA SDK with config
 * values and, on success, loads a welcome ad into the layout's container. It leaves on init
 * failure, ad error, ad close, or when no ad has shown after 3 seconds. The canCloseAd flag,
 * shared with the pause and resume hooks, makes a close requested while paused wait for the next
 * resume.
 */
package com.lanlaria.offlinesdk.uc;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.lanlaria.offlinesdk.AdSplash;
import com.lanlaria.offlinesdk.ProxyApplication;
import com.lanlaria.offlinesdk.bean.SDKConfigData;
import com.lanlaria.offlinesdk.util.NameConfig;

import java.util.HashMap;
import java.util.Map;

public class UCAdSplash extends AdSplash {
    private NGAWelcomeProperties properties;
    private Activity mActivity;
    private ViewGroup container;
    /**
     * Set by onResume, cleared by onPause; closeAd navigates only when it is true, and otherwise
     * just sets it.
     */
    private boolean canCloseAd = false;
    private ImageView splashHolder;

    public UCAdSplash(Activity activity) {
    }


    @Override
    public int layout(Activity context) {
        return NameConfig.getLayoutResources(context, "activity_splash");
    }

    @Override
    public void onCreate(final Activity activity) {
        super.onCreate(activity);
        mActivity = activity;

        // The layout must contain a ViewGroup splash_container and an ImageView game_splash_holder,
        // or these assignments or postDelayed fail.
        container = activity.findViewById(NameConfig.getIdResources(activity, "splash_container"));
        splashHolder = activity.findViewById(NameConfig.getIdResources(activity, "game_splash_holder"));

        // Init result: success loads the ad, while failure forces the flag so closeAd leaves at
        // once.
        initSdk(activity, new NGASDK.InitCallback() {
            @Override
            public void success() {
                showAd(activity);
            }

            @Override
            public void fail(Throwable e) {
                canCloseAd = true;
                closeAd();
            }
        });

        // 3秒后如果没显示广告，则关闭广告界面
        splashHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // splashHolder turns invisible only in onShowAd, so this closes only when no ad
                // was shown in time.
                if (splashHolder.getVisibility() == View.VISIBLE) {
                    closeAd();
                }
            }
        }, 3000);
    }

    private static void initSdk(Activity activity, NGASDK.InitCallback initCallback) {
        SDKConfigData adData = ProxyApplication.getInstance().getSDKConfigData();
        // step1: 获取广告实例
        NGASDK ngasdk = NGASDKFactory.getNGASDK();

        // 传递初始化参数
        Map<String, Object> args = new HashMap<>();
        // Missing keys pass the text "null" as appId and false as debugMode, per SDKConfigData's
        // string conversion.
        args.put("appId", adData.getString("appid"));
        args.put("debugMode", adData.getBoolean("isDebug"));
        ngasdk.init(activity, args, initCallback);
    }

    private void showAd(Activity activity) {
        SDKConfigData adData = ProxyApplication.getInstance().getSDKConfigData();
        String appid = adData.getString("appid");
        String splashid = adData.getString("splashid");
        // The listener is attached before loadAd so the ready, show and close events reach it.
        properties = new NGAWelcomeProperties(activity, appid, splashid, container);

        // 设置广告监听
        properties.setListener(mAdListener);
        // 获取广告实例
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        // 加载并显示
        ngasdk.loadAd(properties);
    }

    /**
     * 广告监听
     */
    private NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
        @Override
        public void onRequestAd() {
            Log.e("tag","onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            Log.e("tag","onReadyAd");
        }

        @Override
        public void onErrorAd(int code, String error) {
            // Does not force the flag: before the first resume or while paused this only marks a
            // pending close.
            closeAd();
            Log.e("tag","onErrorAd="+error);
        }

        @Override
        public void onShowAd() {
            Log.e("tag","onShowAd");
            // Hiding the holder is what stops the 3-second timer from closing a shown ad.
            splashHolder.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTimeTickAd(long millisUntilFinished) {
            Log.e("tag","onTimeTickAd");

        }

        @Override
        public void onClickAd() {
            Log.e("tag","onClikAd");

        }

        @Override
        public void onCloseAd() {
            // Forced true so closeAd opens the main activity right away.
            canCloseAd = true;
            closeAd();
            Log.e("tag","onCloseAd");
        }
    };

    private void closeAd() {
        if (canCloseAd) {
            go2Main();
        } else {
            canCloseAd = true;
        }
    }

    /**
     * 打开主界面
     */
    private void go2Main() {
        Intent intent = new Intent();
        // Implicit intent: an activity must declare the package name plus ".main" as an action in
        // its filter, or startActivity throws ActivityNotFoundException.
        intent.setAction(mActivity.getPackageName()+".main");
        mActivity.startActivity(intent);
        mActivity.finish();
    }

	/* ==================================== 生命周期管理 ================================================= */

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // After onPause the flag is false, so it is true here only if a close arrived meanwhile
        // (e.g. the 3-second timer), which is carried out now; otherwise setting it lets later
        // closes act at once.
        if (canCloseAd) {
            go2Main();
        }
        canCloseAd = true;
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        canCloseAd = false;
    }
}
