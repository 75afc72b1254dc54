/*
 * RxJava action that waits for a cancel-order or pay-order success event and then schedules a
 * PaymentOrderRefreshTask on the UI thread after one second.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;

import rx.functions.Action1;

class PaymentOrderSuccessListener implements Action1 {

    PaymentOrderSuccessListener(ToPaymentOrderFragment topaymentorderfragment) {
        fragment = topaymentorderfragment;
    }

    public void call(Object obj)
    {
        onPaymentSuccess((String)obj);
    }
    public void onPaymentSuccess(String s)
    {
        // Only these two event strings trigger a reload; any other string is ignored.
        if (s.equals("CANCEL_ORDER_SUCCESS") || s.equals("PAY_ORDER_SUCCESS"))
        {
            AppUtils.runOnUiThreadDelayed(new PaymentOrderRefreshTask(this), 1000L);
        }
    }

    final ToPaymentOrderFragment fragment;


}
