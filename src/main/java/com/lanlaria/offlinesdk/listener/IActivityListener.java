/*
 * Receives an activity's lifecycle events, each with the activity as argument except onNewIntent
 * and onActivityResult; UCSDK registers one through ProxySDK.setActivityCallback.
 */
package com.lanlaria.offlinesdk.listener;

import android.app.Activity;
import android.content.Intent;

/**
 * activity的监听类
 */
public interface IActivityListener {
    public void onCreate(Activity context);
    public void onStart(Activity context);
    public void onPause(Activity context);
    public void onResume(Activity context);
    public void onRestart(Activity context);
    public void onStop(Activity context);
    public void onDestroy(Activity context);
    public void onBackPressed(Activity context);
    public void onNewIntent(Intent newIntent);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
