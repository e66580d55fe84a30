/*
 * Stores the launch's pull-up data in a static field that UCSDK's onCreate passes to UC init, and
 * closes brought-to-front relaunches.
 */
package com.lanlaria.offlinesdk.uc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanlaria.offlinesdk.listener.ISplash;

public class UCSplash extends ISplash {
    public static String pullupInfo = "";   //静态变量、存活周期持续整个应用生命周期

    public UCSplash(Activity context) {
    }

    @Override
    public boolean isCusstomLayout() {
        return false;
    }

    @Override
    public String cusstomLayoutName(Activity context) {
        return "";
    }

    @Override
    public void onSplashCreate(Activity activity) {
        super.onSplashCreate(activity);

        Intent intent = activity.getIntent();
        // Data URI text comes first; if that is empty, the "data" extra is used, which is null
        // when absent.
        pullupInfo = intent.getDataString();
        if (TextUtils.isEmpty(pullupInfo)) {
            pullupInfo = intent.getStringExtra("data");
        }

        // Matches UCSDK's check; a relaunch that only brought the task forward is closed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            activity.finish();
        }
    }

    @Override
    public void onSplashNewIntent(Intent newIntent) {
    }
}
