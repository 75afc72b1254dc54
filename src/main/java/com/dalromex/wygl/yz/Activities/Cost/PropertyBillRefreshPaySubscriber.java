/*
 * RxJava action that calls requestBills(false) on PropertyBillRefreshActivity only when it
 * receives exactly "PAY_SUCCESS". The constant-first equals means null and every other string are
 * ignored.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import rx.functions.Action1;

class PropertyBillRefreshPaySubscriber implements Action1<String> {

    final PropertyBillRefreshActivity activity;

    PropertyBillRefreshPaySubscriber(PropertyBillRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String result) {
        onPayResult(result);
    }

    private void onPayResult(String result) {
        if ("PAY_SUCCESS".equals(result)) {
            activity.requestBills(false);
        }
    }
}
