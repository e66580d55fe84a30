/*
 * Base splash activity whose subclass decides, in onSplashStop, what follows the splash. onCreate
 * loads the splash component. Without one, or when it has no custom layout or gives an empty
 * layout name, onSplashStop runs at once. Otherwise the named layout is shown, the component fills
 * it through onSetValue, and onSplashStop follows after a delay.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.lanlaria.offlinesdk.listener.ISplash;
import com.lanlaria.offlinesdk.tool.ComponentFactory;
import com.lanlaria.offlinesdk.util.NameConfig;

public abstract class ProxySplashActivity extends Activity{
		
	private ISplash splashComponent;
	public abstract void onSplashStop();
	/**
	 * A Handler built with no arguments uses the current thread's looper; activities are built on
	 * the main thread, so the delayed call runs there.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		splashComponent = (ISplash) ComponentFactory.getInstance()
				.initComponent(ProxySDK.TYPE_SPLASH);
		if (splashComponent != null) {
			// This runs before the layout checks below and before any content view is set.
			splashComponent.onSplashCreate(this);
		}
		if (splashComponent == null) {
			onSplashStop();
		} else {
			if (splashComponent.isCusstomLayout()) {
				String name = splashComponent.cusstomLayoutName(this);
				if(TextUtils.isEmpty(name)){
					onSplashStop();
				}else{
					// NameConfig turns the layout name into a resource id. setContentView must
					// come before onSetValue so the component's views exist.
					setContentView(NameConfig.getLayoutResources(this, name));
					splashComponent.onSetValue(this);			
					delay2Main();
				}
			}else{
				onSplashStop();
			}
		}

	}

	/**
	 * Calls onSplashStop after 3000 ms, unless the activity is destroyed first.
	 */
	private void delay2Main(){
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, 3000);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (splashComponent != null) {
			splashComponent.onSplashNewIntent(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message of this handler.
		handler.removeCallbacksAndMessages(null);
	}
}
