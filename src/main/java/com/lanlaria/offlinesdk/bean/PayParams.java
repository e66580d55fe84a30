package com.lanlaria.offlinesdk.bean;

/**
 * The parameters of one payment, handed unchanged from ProxyPay to the channel's IPay.
 */
public class PayParams {
}
