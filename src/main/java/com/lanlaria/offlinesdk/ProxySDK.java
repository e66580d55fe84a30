/*
 * Central singleton the game calls. init stores the activity, loads the user, ad and pay
 * components in that order, then tells an optional IActivityListener about onCreate. The other on
 * methods relay the host activity's lifecycle to that listener and do nothing when none is set.
 * Results reach the game through onCallBack, which posts to the main thread and drops them when no
 * ICallBack is set.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lanlaria.offlinesdk.bean.ScreenOrientation;
import com.lanlaria.offlinesdk.listener.IActivityListener;
import com.lanlaria.offlinesdk.listener.ICallBack;

public class ProxySDK {
	private static ProxySDK instance = null;

	private static Object lock = new Object();

	private ICallBack iCallBack;

	public static ProxySDK getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ProxySDK();
				}
			}
		}
		return instance;
	}

	private Activity context = null;
	private IActivityListener activityCallback;
	/**
	 * This class only stores the value; setOrientation does not change the activity.
	 */
	private ScreenOrientation orientation = ScreenOrientation.LANDSCAPE;
	/**
	 * Defaults to false here; the channel SDKs keep their own isDebug.
	 */
	private boolean isDebug = false;

	/**
	 * It is bound to the main looper when the object is built, so posted work runs on the UI
	 * thread whichever thread posts it.
	 */
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	public void runOnMainThread(Runnable runnable) {
		if (mainThreadHandler != null) {
			mainThreadHandler.post(runnable);
		} else if (context != null) {
			context.runOnUiThread(runnable);
		}
	}

	/**
	 * code and obj are final so the Runnable can carry them to the main thread; the call reaches
	 * the game only after the post runs, not before this method returns.
	 */
	public void onCallBack(final int code, final Object obj) {
		if (iCallBack != null) {
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					iCallBack.onCallBack(code, obj);
				}
			});
		}
	}

	public void setActivityCallback(IActivityListener callback) {
		this.activityCallback = callback;
	}

	public void setCallBack(ICallBack iCallBack) {
		this.iCallBack = iCallBack;
	}

	public Activity getContext() {
		return context;
	}

	public ProxySDK(){
		
	}
	/**
	 * setActivityCallback must be called before init for the listener to receive onCreate.
	 */
	public void init(final Activity activity) {
		this.context = activity;
		// ProxyUser may call onCallBack inside initPlugin, so setCallBack must come before init
		// for the game to get that init result.
		ProxyUser.getInstance().initPlugin();
		ProxyAd.getInstance().initPlugin();
		ProxyPay.getInstance().initPlugin();

		if (this.activityCallback != null) {
			activityCallback.onCreate(activity);
		}
	}

	/**
	 * These are keys for ComponentFactory.initComponent: ProxyAdSplashAdActivity uses
	 * TYPE_ADSPLASH, ProxySplashActivity uses TYPE_SPLASH, and ProxyUser, ProxyPay and ProxyAd use
	 * the other three.
	 */
	public static final String TYPE_ADSPLASH = "adsplash";

	public static final String TYPE_SPLASH = "isplash";
	public static final String TYPE_USER = "iuser";
	public static final String TYPE_PAY = "ipay";
	public static final String TYPE_AD = "ad";

	public void onPause(Activity context) {
		if (this.activityCallback != null) {
			activityCallback.onPause(context);
		}
	}

	public void onResume(Activity context) {
		if (this.activityCallback != null) {
			activityCallback.onResume(context);
		}
	}

	public void onRestart(Activity context) {
		if (this.activityCallback != null) {
			activityCallback.onRestart(context);
		}
	}

	public void onBackPressed(Activity context) {
		if (this.activityCallback != null) {
			activityCallback.onBackPressed(context);
		}
	}

	public void onStart(Activity context) {
		if (this.activityCallback != null) {
			activityCallback.onStart(context);
		}
	}

	public void onNewIntent(Intent newIntent) {
		if (this.activityCallback != null) {
			activityCallback.onNewIntent(newIntent);
		}
	}

	public void onStop(Activity context) {
		if (this.activityCallback != null) {
			activityCallback.onStop(context);
		}
	}

	public void onDestroy(Activity context) {
		if (this.activityCallback != null) {
			activityCallback.onDestroy(context);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (this.activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public ScreenOrientation getOrientation() {
		return orientation;
	}

	public void setOrientation(ScreenOrientation orientation) {
		this.orientation = orientation;
	}

	public boolean isDebug() {
		return isDebug;
	}

	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}
}
