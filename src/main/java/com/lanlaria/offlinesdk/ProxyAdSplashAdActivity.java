/*
 * Activity that hosts an ad splash component loaded from ComponentFactory under TYPE_ADSPLASH. It
 * sets the component's layout as content and forwards onCreate, onNewIntent, onResume and onPause
 * to it. Without a component it opens the next activity by action and closes itself.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lanlaria.offlinesdk.tool.ComponentFactory;

public class ProxyAdSplashAdActivity extends Activity {

	private AdSplash splashComponent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashComponent = (AdSplash) ComponentFactory.getInstance()
				.initComponent(ProxySDK.TYPE_ADSPLASH);
		if (splashComponent != null) {
			// The content view is set before the component's onCreate, so the component's views
			// already exist when it runs.
			setContentView(splashComponent.layout(this));
			splashComponent.onCreate(this);
		} else {
			Intent intent = new Intent();
			// For package com.example.game the action is com.example.game.main; some activity must
			// declare that action or startActivity throws ActivityNotFoundException.
			intent.setAction(getPackageName() + ".main");
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (splashComponent != null) {
			splashComponent.onNewIntent(this, intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (splashComponent != null) {
			splashComponent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (splashComponent != null) {
			splashComponent.onPause(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so Back does not leave the splash screen.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
