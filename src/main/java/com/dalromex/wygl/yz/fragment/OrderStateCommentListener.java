/*
 * Listens to string events. On the comment-success event, it schedules OrderStateRefreshRunnable
 * on the UI thread after a 1000 ms delay; every other event is ignored.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;

import rx.functions.Action1;

/**
 * Reloads the order state one second after the order has been evaluated.
 */
class OrderStateCommentListener implements Action1<String> {
    final OrderStateFragment fragment;

    OrderStateCommentListener(OrderStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String event) {
        if ("COMMENT_ORDER_SUCCESS".equals(event)) {
            // Each matching event schedules its own runnable, so two events cause two reloads.
            AppUtils.runOnUiThreadDelayed(new OrderStateRefreshRunnable(fragment), 1000);
        }
    }
}
