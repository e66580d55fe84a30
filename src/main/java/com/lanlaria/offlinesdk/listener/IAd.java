/*
 * Ad contract with SDK setup and video ad display; UCAd implements it.
 */
package com.lanlaria.offlinesdk.listener;

/**
 * 第三方广告需要实现的接口
 */
public interface IAd {
    public void initSDK();
    public void showVideoAd();
}
