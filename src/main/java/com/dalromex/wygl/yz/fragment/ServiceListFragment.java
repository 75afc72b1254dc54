/*
 * Rx Action1 that watches order-state strings for an AllOrderFragment. On a cancel, pay or comment
 * success it schedules a ServiceFragmentRefreshTask on the UI thread 1000 ms later.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;

import rx.functions.Action1;

class ServiceListFragment implements Action1<String> {
    final AllOrderFragment fragment;
    ServiceListFragment(AllOrderFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void call(String state) {
        handleOrderEvent(state);
    }

    public void handleOrderEvent(String state) {
        // Any other state string is ignored.
        if (state.equals("CANCEL_ORDER_SUCCESS") || state.equals("PAY_ORDER_SUCCESS")
                || state.equals("COMMENT_ORDER_SUCCESS")) {
            AppUtils.runOnUiThreadDelayed(new ServiceFragmentRefreshTask(this), 1000);
        }
    }
}
