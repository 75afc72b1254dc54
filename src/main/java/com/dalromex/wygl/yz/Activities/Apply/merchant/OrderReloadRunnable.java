/*
 * Same work as OrderRefreshRunnable: running it calls requestGoodsOrder on the given activity and
 * does nothing else.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

class OrderReloadRunnable implements Runnable {

    final ServiceOrderDetailActivity activity;

    OrderReloadRunnable(ServiceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestGoodsOrder();
    }
}
