/*
 * Runnable that PropertyBillRefreshListener posts on each pull. It only calls requestBills(false)
 * on the listener's activity.
 */
package com.dalromex.wygl.yz.Activities.Cost;

class PropertyBillRefreshTask implements Runnable {

    final PropertyBillRefreshListener parentListener;

    PropertyBillRefreshTask(PropertyBillRefreshListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void run() {
        parentListener.activity.requestBills(false);
    }
}
