/*
 * Hooks for application-level events, receiving the ProxyApplication on create, the new
 * Configuration on change and the base Context on attach.
 */
package com.lanlaria.offlinesdk.listener;

import android.content.Context;
import android.content.res.Configuration;

import com.lanlaria.offlinesdk.ProxyApplication;

/**
 * application的监听类
 */
public interface IApplicationListener {
    public void onProxyCreate(ProxyApplication application);
    public void onProxyTerminate();
    public void onProxyConfigurationChanged(Configuration newConfig);
    public void onProxyAttachBaseContext(Context base);
}
