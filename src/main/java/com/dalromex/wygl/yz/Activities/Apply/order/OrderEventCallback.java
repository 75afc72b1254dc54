/*
 * Reloads the first page of the order list when a bus event reports that an order was cancelled,
 * paid or commented on.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import rx.functions.Action1;

class OrderEventCallback implements Action1 {
    final OrderActivity activity;

    OrderEventCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
       // The cast requires every event passed here to be a String.
       handleOrderEvent((String) o);
    }

    public void handleOrderEvent(String event) {
        // Any string other than these three is ignored.
        if (event.equals("CANCEL_ORDER_SUCCESS") ||
                event.equals("PAY_ORDER_SUCCESS") ||
                event.equals("COMMENT_ORDER_SUCCESS")) { // order status changed;
            // refresh here
            activity.loadFirstPage();
        }
    }

}
