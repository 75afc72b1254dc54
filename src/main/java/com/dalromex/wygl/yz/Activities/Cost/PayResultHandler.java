/*
 * Receives the Alipay results that AlipayTask posts and reports each one to PaymentHelper's
 * resultListener as success or failure. It is built with no Looper argument, so it runs on the
 * thread that created PaymentHelper, and the listener callbacks land there rather than on the
 * payment thread.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

class PayResultHandler extends Handler {

    final PaymentHelper paymentHelper;

    PayResultHandler(PaymentHelper paymentHelper) {
        this.paymentHelper = paymentHelper;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only a status exactly equal to "9000" counts as success. Any other value,
                // including null, calls onPayFailure, and if no listener is set the result is
                // dropped.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (paymentHelper.resultListener != null) {
                        paymentHelper.resultListener.onPaySuccess();
                    }
                } else {
                    if (paymentHelper.resultListener != null) {
                        paymentHelper.resultListener.onPayFailure();
                    }
                }

                break;
            default:
                break;
        }
    }
}
