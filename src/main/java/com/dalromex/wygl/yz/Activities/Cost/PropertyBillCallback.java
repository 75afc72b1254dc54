/*
 * Fills PropertyBillActivity with unpaid bills from the server. On success the failure view is
 * hidden. A non-null response then shows the content layout, stores its result in noPayments and
 * calls showBills, while a null response shows the empty view instead. On error only the failure
 * view is made visible.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PropertyBillCallback extends ResponseCallback<NoPaymentsResponse> {

    final PropertyBillActivity activity;

    PropertyBillCallback(PropertyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoPaymentsResponse data) {
        handleNoPaymentsResponse(data);
    }

    @Override
    public void onError(String error) {
        activity.loadFailView.setVisibility(View.VISIBLE);
    }

    public void handleNoPaymentsResponse(NoPaymentsResponse response) {
        activity.loadFailView.setVisibility(View.GONE);
        if (response != null) {
            activity.emptyView.setVisibility(View.GONE);
            activity.contentLayout2.setVisibility(View.VISIBLE);
            activity.noPayments = response.getResult();
            activity.showBills();
        } else {
            activity.contentLayout2.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
