// Stand-in for the Ping++ One payment SDK (com.pingplusplus.libone): there is no payment service
// here, so showPaymentChannels charges nothing and answers the handler, on the main thread, that
// the payment was cancelled (code 0): the bill stays unpaid.
package com.pingplusplus.libone;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

public class PingppOne {

    public static String CONTENT_TYPE = "application/x-www-form-urlencoded";

    private static String[] channels = new String[0];

    public static void enableChannels(String[] enabled) {
        channels = enabled == null ? new String[0] : enabled.clone();
    }

    public static void showPaymentChannels(FragmentManager fragmentManager, String orderJson, String chargeUrl,
                                           final PaymentHandler handler) {
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("code", 0);
                data.putExtra("result", "cancel");
                data.putExtra("error_msg", "user_cancelled");
                handler.handlePaymentResult(data);
            }
        });
    }
}
