/*
 * Gives empty defaults for the lifecycle hooks of AdSplashInterface, so a subclass only has to
 * supply layout and the hooks it needs.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.content.Intent;

public abstract class AdSplash implements AdSplashInterface {
	public void onCreate(Activity context) {
	}
	

	public void onResume(Activity context) {
	}
	


	public void onPause(Activity context) {
	}
	

	public void onNewIntent(Activity context, Intent intent) {

	}
}
