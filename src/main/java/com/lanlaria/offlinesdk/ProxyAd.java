/*
 * Lazily created singleton that loads the ad component from ComponentFactory under TYPE_AD and
 * passes video-ad requests to it. initPlugin must run first, and ProxySDK.init calls it; until
 * then, or when no component is found, showVideoAd only logs.
 */
package com.lanlaria.offlinesdk;

import android.util.Log;

import com.lanlaria.offlinesdk.listener.IAd;
import com.lanlaria.offlinesdk.tool.ComponentFactory;
import com.lanlaria.offlinesdk.util.SDKLog;

public class ProxyAd {
	private static ProxyAd instance = null;
	private static Object Lock = new Object();
	private IAd adComponent = null;

	public static ProxyAd getInstance() {
		if (instance == null) {
			synchronized (Lock) {
				if (instance == null) {
					instance = new ProxyAd();
				}

			}
		}
		return instance;
	}

	public void initPlugin() {
		adComponent = (IAd) ComponentFactory.getInstance().initComponent(
				ProxySDK.TYPE_AD);
		if (adComponent == null) {
			SDKLog.e("初始完成,未接入渠道!");
		} else {
			adComponent.initSDK();
		}
	}

	public void showVideoAd() {
		if (adComponent == null) {
			Log.e("tag", "login = 未接入渠道!");
		} else {
			// Posted through ProxySDK's main-looper handler, so the component is called on the UI
			// thread whichever thread asks for the ad.
			ProxySDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					adComponent.showVideoAd();
				}
			});		
		}
	}

}
