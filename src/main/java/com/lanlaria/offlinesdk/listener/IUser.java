/*
 * User-SDK contract: setup, exit, an initialized query, and support checks per ProxyUser.Method.
 */
package com.lanlaria.offlinesdk.listener;

import com.lanlaria.offlinesdk.ProxyUser;

public interface IUser {
    public void initSDK();
    public void exit();
    public boolean isInited();
    public boolean isSupportMethord(ProxyUser.Method method);
}
