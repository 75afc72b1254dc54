/*
 * Runnable that calls requestGoodsOrder on the held ServiceOrderDetailActivity each time it runs,
 * with no delay or checks.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

/**
 * 订单详情数据刷新
 */
class OrderRefreshRunnable implements Runnable {

    final ServiceOrderDetailActivity activity;

    OrderRefreshRunnable(ServiceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestGoodsOrder();
    }
}
