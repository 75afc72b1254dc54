/*
 * RxJava action that reloads PropertyBillActivity's bills through loadBills(false) only when it
 * receives exactly "PAY_SUCCESS". Any other string, or null, is ignored.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import rx.functions.Action1;

class PropertyBillPaySubscriber implements Action1<String> {

    final PropertyBillActivity activity;

    PropertyBillPaySubscriber(PropertyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String result) {
        onPayResult(result);
    }

    private void onPayResult(String result) {
        if ("PAY_SUCCESS".equals(result)) {
            activity.loadBills(false);
        }
    }
}
