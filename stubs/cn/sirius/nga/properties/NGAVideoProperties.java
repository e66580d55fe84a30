/*
 * Stand-in for the NGA ad SDK's rewarded video ad request.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.os.Handler;

public class NGAVideoProperties extends NGAProperties {
    private NGAVideoListener listener;

    public NGAVideoProperties(Activity activity, String appId, String positionId) {
        super(activity, appId, positionId);
    }

    public void setListener(NGAVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public NGAVideoListener getListener() {
        return listener;
    }

    @Override
    public void show(Handler handler) {
        listener.onReadyAd(new NGAVideoController(activity, listener, handler));
    }
}
