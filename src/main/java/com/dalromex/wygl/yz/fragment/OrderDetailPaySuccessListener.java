/*
 * Listens to string events. On the pay-success event, it schedules OrderDetailRefreshRunnable on
 * the UI thread after a 1000 ms delay; every other event is ignored.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;

import rx.functions.Action1;

/**
 * Reloads the goods order detail one second after the order has been paid.
 */
class OrderDetailPaySuccessListener implements Action1<String> {
    final OrderDetailFragment fragment;

    OrderDetailPaySuccessListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String event) {
        if ("PAY_ORDER_SUCCESS".equals(event)) {
            // Each matching event schedules its own runnable, so two events cause two reloads.
            AppUtils.runOnUiThreadDelayed(new OrderDetailRefreshRunnable(fragment), 1000);
        }
    }
}
