/*
 * Callback that PaymentHelper's result handler calls with either success or failure for each
 * Alipay result message.
 */
package com.dalromex.wygl.yz.Activities.Cost;

public interface PayResultListener {

    void onPaySuccess();

    void onPayFailure();
}
