/*
 * Splash plugin contract: create and new-intent hooks, whether a custom layout is used and its
 * name, a value-setting hook, and onSplash, which gets the logo ImageView.
 */
package com.lanlaria.offlinesdk.listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

public interface ISplashInterface {
    public void onSplashCreate(Activity context);
    public void onSplashNewIntent(Intent newIntent);
    public boolean isCusstomLayout();
    public String cusstomLayoutName(Activity context);
    public void onSetValue(Activity context);
    public boolean onSplash(Activity context, ImageView logo);
}
