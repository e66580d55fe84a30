/*
 * Lazily created singleton that loads the pay component under TYPE_PAY and passes pay requests to
 * it on the main thread. Unlike ProxyUser, a missing component only logs and sends no callback to
 * the game.
 */
package com.lanlaria.offlinesdk;

import com.lanlaria.offlinesdk.bean.PayParams;
import com.lanlaria.offlinesdk.listener.IPay;
import com.lanlaria.offlinesdk.tool.ComponentFactory;
import com.lanlaria.offlinesdk.util.SDKLog;

public class ProxyPay {
	private static ProxyPay instance = null;
	private static Object Lock = new Object();
	private IPay payComponent = null;

	public static ProxyPay getInstance() {
		if (instance == null) {
			synchronized (Lock) {
				if (instance == null) {
					instance = new ProxyPay();
				}

			}
		}
		return instance;
	}

	public void initPlugin() {
		payComponent = (IPay) ComponentFactory.getInstance().initComponent(
				ProxySDK.TYPE_PAY);
		if (payComponent == null) {
			SDKLog.e("初始化支付组件完成,未接入渠道!");
		}
	}

	public void pay(final PayParams params) {
		if (payComponent == null) {
			SDKLog.e("未接入渠道!");
		} else {
			// params is final so the Runnable can capture it; the component gets the same object
			// once the post runs on the UI thread.
			ProxySDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					payComponent.pay(params);
				}
			});
		}
	}

}
