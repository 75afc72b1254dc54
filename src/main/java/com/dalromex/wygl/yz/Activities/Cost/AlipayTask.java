/*
 * Runnable that makes the blocking Alipay payV2 call off the thread that starts it. It then posts
 * the result map to PaymentHelper's handler as a message with what = 1, which PayResultHandler
 * turns into a success or failure callback.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayTask implements Runnable {

    final PaymentHelper paymentHelper;
    final Context context;
    final String orderInfo;

    AlipayTask(PaymentHelper paymentHelper, Context context, String orderInfo) {
        this.paymentHelper = paymentHelper;
        this.context = context;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // The context must be an Activity, or this cast throws ClassCastException before any
        // payment starts.
        PayTask alipay = new PayTask((Activity) context);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());

        // what = 1 is the only value PayResultHandler acts on, and obj carries the raw result map.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        paymentHelper.handler.sendMessage(msg);
    }
}
