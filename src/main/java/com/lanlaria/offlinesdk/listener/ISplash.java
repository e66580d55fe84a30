/*
 * Base for splash plugins: implements ISplashInterface with no-op defaults, leaving only the
 * custom-layout choice and layout name abstract; onSplash returns false unless overridden.
 */
package com.lanlaria.offlinesdk.listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

public abstract class ISplash implements ISplashInterface {

    public void onSplashCreate(Activity context){}

    public void onSplashNewIntent(Intent newIntent){}

    @Override
    public abstract boolean isCusstomLayout();
    @Override
    public abstract String cusstomLayoutName(Activity context);

    public void onSetValue(Activity context){}

    public boolean onSplash(Activity context, ImageView logo){
        return false;
    }
}
