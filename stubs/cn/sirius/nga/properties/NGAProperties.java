/*
 * Stand-in for the NGA ad SDK: what one ad request names (activity, app id, position id) and who
 * hears of it.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.os.Handler;

public abstract class NGAProperties {
    protected final Activity activity;
    private final String appId;
    private final String positionId;

    protected NGAProperties(Activity activity, String appId, String positionId) {
        this.activity = activity;
        this.appId = appId;
        this.positionId = positionId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPositionId() {
        return positionId;
    }

    public abstract NGAdListener getListener();

    /** Called on the main thread once the ad has loaded. */
    public abstract void show(Handler handler);

    @Override
    public String toString() {
        return getClass().getSimpleName() + " appId=" + appId + ", positionId=" + positionId;
    }
}
