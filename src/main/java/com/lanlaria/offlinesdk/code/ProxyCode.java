package com.lanlaria.offlinesdk.code;

/**
 * proxysdk的返回码
 */
public class ProxyCode {
	/**
	 * 初始化成功
	 */
	public static final int CODE_INIT_SUCCESS = 100;
	/**
	 * 初始化失败
	 */
	public static final int CODE_INIT_FAIL = 101;
	/**
	 * 退出游戏
	 */
	public static final int CODE_EXIT_GAME_SUCCESS = 111;
	/**
	 * 退出游戏取消
	 */
	public static final int CODE_EXIT_GAME_CANCEL = 112;

	/**
	 * 支付成功
	 */
	public static final int CODE_PAY_SUCCESS = 120;
	/**
	 * 支付失败
	 */
	public static final int CODE_PAY_FAIL = 121;
	/**
	 * 支付取消
	 */
	public static final int CODE_PAY_CANCEL = 122;
	/**
	 * 支付网络错误
	 */
	public static final int CODE_PAY_NETWORK_ERROR = 123;
	/**
	 * 支付材料不完整
	 */
	public static final int CODE_PAY_PRODUCT_INCOMPLETE = 124;
	/**
	 * 支付ing中，不可以多次调用
	 */
	public static final int CODE_PAY_PAYING = 125;

	/**
	 * 观看视频显示
	 */
	public static final int CODE_VIDEO_AD_SHOW = 300;
	/**
	 * 观看视频点击
	 */
	public static final int CODE_VIDEO_AD_CLICK = 301;
	/**
	 * 观看视频关闭
	 */
	public static final int CODE_VIDEO_AD_CLOSE = 302;

}
