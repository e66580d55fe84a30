/*
 * These are the hooks ProxyAdSplashAdActivity forwards its lifecycle calls to, and layout returns
 * the resource id the activity shows.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.content.Intent;

public interface AdSplashInterface {
	void onCreate(Activity context);
	
	void onNewIntent(Activity context, Intent intent);

	void onPause(Activity context);

	void onResume(Activity context);
	
	int layout(Activity context);
}
