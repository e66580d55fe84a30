/*
 * Maps plugin type keys to class names taken from the SDK config and builds plugin instances by
 * reflection. init must run first to fill the map; initComponent then looks up the type, loads the
 * class and calls its single-Activity constructor with ProxySDK's context. Every failure path logs
 * and returns null, so callers must check the result before casting it.
 */
package com.lanlaria.offlinesdk.tool;

import android.app.Activity;
import android.content.Context;

import com.lanlaria.offlinesdk.ProxySDK;
import com.lanlaria.offlinesdk.util.SDKLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件工厂类
 */
public class ComponentFactory {
    private static ComponentFactory instance = null;
    private static Object lock = new Object();
    private Map<String, Object> supportedComponents = new HashMap<>();

    /**
     * Lazy singleton; the second null check inside the lock stops two threads from both creating
     * it.
     */
    public static ComponentFactory getInstance() {
        if (instance == null) {
            synchronized (lock){
                if (instance == null) {
                    instance = new ComponentFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化加载参数
     */
    public void init(Context context) {
        loadComponentInfo(context);
    }

    private boolean isSupportComponent(String type) {
        return supportedComponents.containsKey(type);
    }

    private String getComponentName (String type) {
        String cName = null;
        if (isSupportComponent(type)) {
            // A key present with a null value yields the text "null", which then fails in
            // Class.forName.
            cName = String.valueOf(supportedComponents.get(type));
        } else {
            cName = null;
        }
        return cName;
    }

    /**
     * 产生组件
     */
    public Object initComponent (String type) {
        String name = null;
        Object component = null;
        if (!isSupportComponent(type)) {
            SDKLog.e("\"The config of the ProxySDK is not support plugin type:" + type);
        } else {
            name = getComponentName(type);
            Class clazz = null;
            try {
                clazz = Class.forName(name);
            } catch (ClassNotFoundException e) {
                SDKLog.e("==ClassNotFoundException==>error = " + e.getMessage());
                return component;
            }
            SDKLog.e("===name =" + name);

            // Needs a declared constructor taking exactly Activity; any reflection or constructor
            // exception leaves component null.
            try {
                //每个components都只能通过构造函数传递Activity
                component = clazz.getDeclaredConstructor(Activity.class).newInstance(ProxySDK.getInstance().getContext());
            } catch (Exception e) {
                SDKLog.e("====error = " + e.getMessage());
                e.printStackTrace();
            }
        }
        return component;
    }

    private void loadComponentInfo(Context context) {
        // 获取sdk里配置的服务的配置值
        Map<String, Object> info = SDKTools.getSDKConfigData(context);
        if (info != null) {
            // putAll merges, so calling init again adds new keys and overwrites existing ones.
            supportedComponents.putAll(info);
        }
    }

}
