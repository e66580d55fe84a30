/*
 * Single result callback: a ProxyCode value plus an optional payload object.
 */
package com.lanlaria.offlinesdk.listener;

/**
 * 回调接口
 */
public interface ICallBack {
    public void onCallBack(int code, Object o);
}
