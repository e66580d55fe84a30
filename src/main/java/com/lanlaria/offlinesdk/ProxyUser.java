/*
 * Lazily created singleton that loads the user component under TYPE_USER and passes exit, isInited
 * and isSupportMethord to it. With no component, initPlugin still reports CODE_INIT_SUCCESS
 * through ProxySDK.onCallBack so the game can go on, exit only logs, and both queries return
 * false.
 */
package com.lanlaria.offlinesdk;

import com.lanlaria.offlinesdk.code.ProxyCode;
import com.lanlaria.offlinesdk.listener.IUser;
import com.lanlaria.offlinesdk.tool.ComponentFactory;
import com.lanlaria.offlinesdk.util.SDKLog;

public class ProxyUser {
	private static ProxyUser instance = null;
	private static Object Lock = new Object();
	private IUser userComponent = null;

	public static ProxyUser getInstance() {
		if (instance == null) {
			synchronized (Lock) {
				if (instance == null) {
					instance = new ProxyUser();
				}

			}
		}
		return instance;
	}

	public void initPlugin() {
		userComponent = (IUser) ComponentFactory.getInstance().initComponent(
				ProxySDK.TYPE_USER);
		if (userComponent == null) {
			SDKLog.e("初始完成,未接入渠道!");
			// This callback is posted to the main thread and only delivered if the game set its
			// ICallBack before ProxySDK.init.
			ProxySDK.getInstance().onCallBack(
					ProxyCode.CODE_INIT_SUCCESS,
					"未接入渠道,模拟初始化完成!");
		} else {
			userComponent.initSDK();
		}
	}

	public void exit() {
		if (userComponent == null) {
			SDKLog.e("exit = 未接入渠道!");
		} else {
			// exit is posted to the main thread, while isSupportMethord and isInited answer on the
			// caller's thread.
			ProxySDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					SDKLog.e("===user exit call!===");
					userComponent.exit();
				}
			});		
		}
	}

	public boolean isSupportMethord(Method method) {
		if (userComponent == null) {
			SDKLog.e("未接入渠道!");
			return false;
		} else {
			return userComponent.isSupportMethord(method);
		}
	}

	public boolean isInited() {
		if (userComponent == null) {
			SDKLog.e("isInited = 未接入渠道!");
			return false;
		} else {
			return userComponent.isInited();
		}
	}

	
	
	/**
	 * These are actions a caller can check with isSupportMethord before using them.
	 */
	public enum Method {
		login, logout, switchLogin, exit, realNameRegister,
	}
}
