/*
 * Delayed task posted by OrderEventListener. When run, it calls requestGoodsOrder on the
 * listener's activity.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

class OrderEventDelayRunnable implements Runnable {

    final OrderEventListener listener;

    OrderEventDelayRunnable(OrderEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.requestGoodsOrder();
    }
}
