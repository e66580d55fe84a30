/*
 * Stand-in for the NGA ad SDK's welcome (splash) ad: a plain placeholder in the given container
 * that counts down a few seconds, then closes.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class NGAWelcomeProperties extends NGAProperties {
    private static final long SHOW_MILLIS = 3000;
    private static final long TICK_MILLIS = 1000;

    private final ViewGroup container;
    private NGAWelcomeListener listener;

    public NGAWelcomeProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(activity, appId, positionId);
        this.container = container;
    }

    public void setListener(NGAWelcomeListener listener) {
        this.listener = listener;
    }

    @Override
    public NGAWelcomeListener getListener() {
        return listener;
    }

    @Override
    public void show(Handler handler) {
        final TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x8a));
        ad.setGravity(Gravity.CENTER);
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onReadyAd(new NGAdController() {
        });
        listener.onShowAd();
        tick(handler, ad, SHOW_MILLIS);
    }

    private void tick(final Handler handler, final TextView ad, final long left) {
        if (left <= 0) {
            container.removeView(ad);
            listener.onCloseAd();
            return;
        }
        listener.onTimeTickAd(left);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(handler, ad, left - TICK_MILLIS);
            }
        }, TICK_MILLIS);
    }
}
