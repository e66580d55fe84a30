package com.lanlaria.offlinesdk.bean;

/**
 * Screen orientation the game asks the SDK to use.
 */
public enum ScreenOrientation {
	LANDSCAPE,//横屏
    PORTRAIT,//竖屏
}
