/*
 * Forwards video ad requests to the UCSDK singleton with the Activity it was built with; initSDK
 * has no work.
 */
package com.lanlaria.offlinesdk.uc;

import android.app.Activity;

import com.lanlaria.offlinesdk.listener.IAd;

public class UCAd implements IAd {
    private Activity context;
    public UCAd(Activity activity) {
        context = activity;
    }

    @Override
    public void initSDK() {

    }

    @Override
    public void showVideoAd() {
        UCSDK.getInstance().showVideoAd(context);
    }
}
