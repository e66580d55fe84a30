/*
 * Serves as the base for channel SDK classes: initBaseSDK reads the config through
 * ProxyApplication and sets isDebug, which Log checks before writing. initSDK and exit are empty
 * hooks for subclasses to override.
 */
package com.lanlaria.offlinesdk;

import android.app.Activity;
import android.util.Log;

import com.lanlaria.offlinesdk.bean.SDKConfigData;

/**
 * 统一接口管理类
 */
public class BaseProxySDK {

	protected static Object lock = new Object();	
	public boolean isInited = false;
	public boolean isDebug = true;
	public SDKConfigData configData;
	
	
	protected void initBaseSDK(Activity ctx) {
		ProxyApplication application = ProxyApplication.getInstance();
		configData = application.getSDKConfigData();
		// With no config, isDebug keeps its default of true, so Log still writes.
		if (configData == null) {
			Log("获取config配置文件失败");
		}else{
			isDebug = configData.getBoolean("isDebug");
			Log("===是否测试平台==="+isDebug);
		}		
	}

	/**
	 * Channel initialisation; a channel's SDK overrides it.
	 */
	public void initSDK(Activity context) {
	}

	/**
	 * Channel exit; a channel's SDK overrides it.
	 */
	public void exit(Activity context) {
	}

	public boolean isInited() {
		return isInited;
	}	
	
	protected void Log(String msg) {
		if (isDebug){
			Log.e("sdk",msg);
		}
	}
}
