/*
 * Stand-in for the NGA ad SDK's loaded video ad: showAd plays a plain placeholder in a dialog for
 * a few seconds; a tap on it is a click; then it completes and closes.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NGAVideoController implements NGAdController {
    private static final long PLAY_MILLIS = 3000;

    private final Activity activity;
    private final NGAVideoListener listener;
    private final Handler handler;

    NGAVideoController(Activity activity, NGAVideoListener listener, Handler handler) {
        this.activity = activity;
        this.listener = listener;
        this.handler = handler;
    }

    public void showAd() {
        final Dialog dialog = new Dialog(activity);
        TextView video = new TextView(activity);
        video.setText("VIDEO AD");
        video.setTextColor(Color.BLACK);
        video.setBackgroundColor(Color.rgb(0xfa, 0xcc, 0x15));
        video.setGravity(Gravity.CENTER);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAd();
            }
        });
        dialog.setContentView(video);
        dialog.setCancelable(false);
        dialog.show();
        listener.onShowAd();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                listener.onCompletedAd();
                listener.onCloseAd();
            }
        }, PLAY_MILLIS);
    }
}
