/*
 * Application subclass that keeps itself in a static instance and relays its lifecycle to an
 * optional IApplicationListener. The listener's class name is read from manifest meta-data under
 * PROXY_NAME in attachBaseContext, which the system calls before onCreate, so the listener already
 * exists when onCreate, onConfigurationChanged and onTerminate forward to it. onCreate also
 * initialises ComponentFactory, which the Proxy classes use later to load channel components.
 */
package com.lanlaria.offlinesdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.lanlaria.offlinesdk.bean.SDKConfigData;
import com.lanlaria.offlinesdk.listener.IApplicationListener;
import com.lanlaria.offlinesdk.tool.ComponentFactory;
import com.lanlaria.offlinesdk.tool.SDKTools;

import java.util.Map;

public class ProxyApplication extends Application {

    private static final String PROXY_NAME = "WINDPLAY_APPLICATION_PROXY_NAME";

    private static ProxyApplication sInstance = null;
    private static Object lock = new Object();
	private IApplicationListener listener;

    public static ProxyApplication getInstance() {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new ProxyApplication();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces any object getInstance may have built, so later callers get the application the
        // system started; BaseProxySDK reads its config through it.
        sInstance = this;
        // This runs before the listener's onProxyCreate, so the listener can already load
        // components.
        ComponentFactory.getInstance().init(this);
        if (listener != null) {
        	listener.onProxyCreate(this);
		}
    }
    
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (listener != null) {
            listener.onProxyTerminate();
        }
    }

    /**
     * Reads the config again on each call and returns null when SDKTools finds no data.
     */
    public SDKConfigData getSDKConfigData() {
		SDKConfigData data=null;
		Map<String, Object> maps = SDKTools.getSDKConfigData(this);
		if (maps != null) {
			data = new SDKConfigData(maps);
		}else{
			Log.e("tag", "config.properties文件缺失");
		}
		return data;
	}
    
  		@Override
  		protected void attachBaseContext(Context base) {
  			super.attachBaseContext(base);
  			listener = initProxyApplication();
  			if (listener != null) {
  				listener.onProxyAttachBaseContext(base);
  			}
  		}

  		@Override
  		public void onConfigurationChanged(Configuration newConfig) {
  			super.onConfigurationChanged(newConfig);
  			if (listener != null) {
  				listener.onProxyConfigurationChanged(newConfig);
  			}
  		}

  		// Instantiates the listener class named in the manifest meta-data, if any
  		private IApplicationListener initProxyApplication() {
  			IApplicationListener listener = null;
  			String proxyAppName = SDKTools.getMetaData(this, PROXY_NAME);
  			// isNullOrEmpty also rejects an empty value, so a class is only loaded when a name is
  			// set.
  			if (proxyAppName != null && !SDKTools.isNullOrEmpty(proxyAppName)) {
  				Class<?> clazz;
  				try {
  					// Class.forName and newInstance need an accessible no-argument constructor. On
  					// any caught error the listener stays null, and all forwarding is skipped.
  					clazz = Class.forName(proxyAppName);
  					listener = (IApplicationListener) clazz.newInstance();
  				} catch (ClassNotFoundException e) {
  					e.printStackTrace();
  				} catch (InstantiationException e) {
  					e.printStackTrace();
  				} catch (IllegalAccessException e) {
  					e.printStackTrace();
  				}
  			}
  			return listener;
  		}
}
