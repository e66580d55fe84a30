/*
 * Stand-in for the NGA ad SDK, which no registry serves: a plain replacement written from this
 * project's calls. It serves no real ads: init checks the app id, and a load checks the app and
 * position ids, then answers on the main thread after a short load time with a placeholder ad.
 */
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.sirius.nga.properties.NGAProperties;

import java.util.Map;

public class NGASDK {
    private static final String TAG = "NGASDK";
    /** How long a load takes before the ad is ready or its error is reported. */
    public static final long LOAD_MILLIS = 500;
    private static final int ERROR_NO_ID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface InitCallback {
        void success();

        void fail(Throwable e);
    }

    public void init(Activity activity, final Map<String, Object> args, final InitCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty((CharSequence) args.get("appId"))) {
                    callback.fail(new IllegalArgumentException("appId is empty"));
                } else {
                    callback.success();
                }
            }
        });
    }

    public void loadAd(final NGAProperties properties) {
        Log.i(TAG, "loadAd " + properties);
        if (properties.getListener() == null) {
            // Nobody would hear of this ad.
            return;
        }
        properties.getListener().onRequestAd();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(properties.getAppId()) || TextUtils.isEmpty(properties.getPositionId())) {
                    properties.getListener().onErrorAd(ERROR_NO_ID, "app id or position id is empty");
                } else {
                    properties.show(handler);
                }
            }
        }, LOAD_MILLIS);
    }
}
