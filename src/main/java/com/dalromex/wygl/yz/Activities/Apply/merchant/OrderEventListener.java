/*
 * RxBus subscriber that, for any of four order event strings, schedules requestGoodsOrder on the
 * UI thread one second later; other strings are ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.AppUtils;

import rx.functions.Action1;

class OrderEventListener implements Action1<String> {

    final ServiceOrderDetailActivity activity;

    OrderEventListener(ServiceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String event) {
        onOrderEvent(event);
    }

    public void onOrderEvent(String event) {
        // The event must be non-null. Each name must match the poster's string exactly, as with
        // CancelOrderCallback.
        if (event.equals("CANCEL_ORDER_SUCCESS") || event.equals("PAY_ORDER_SUCCESS")
                || event.equals("COMMENT_ORDER_SUCCESS") || event.equals("APPLY_REFUND_SUCCESS")) {
            AppUtils.runOnUiThreadDelayed(new OrderEventDelayRunnable(this),
                    1000L);
        }
    }
}
