/*
 * Splash screen that, when the splash ends, starts the OneShotAndroid game activity and finishes
 * itself so Back does not return here.
 */
package org.egret.java.OneShotAndroid;

import android.content.Intent;

import com.lanlaria.offlinesdk.ProxySplashActivity;

public class GameSplashActivity extends ProxySplashActivity {

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, OneShotAndroid.class);
        startActivity(intent);
        finish();
    }
}
