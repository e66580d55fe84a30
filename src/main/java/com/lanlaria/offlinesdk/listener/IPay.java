/*
 * Payment contract: one pay call carrying its parameters in PayParams.
 */
package com.lanlaria.offlinesdk.listener;

import com.lanlaria.offlinesdk.bean.PayParams;

/**
 * 支付
 */
public interface IPay {
    public void pay(PayParams payParams);
}
