/*
 * Applies a bill response to PropertyBillRefreshActivity, which ends the pull refresh on every
 * path. On error the failure view is shown. On success the failure view is hidden, and a null
 * response shows the empty view. Otherwise the content layout is shown and the list is refreshed.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PropertyBillRefreshCallback extends ResponseCallback<NoPaymentsResponse> {

    final PropertyBillRefreshActivity activity;

    PropertyBillRefreshCallback(PropertyBillRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoPaymentsResponse data) {
        handleResponse(data);
    }

    @Override
    public void onError(String error) {
        activity.refreshList.onRefreshComplete();
        activity.loadFailView.setVisibility(View.VISIBLE);
    }

    public void handleResponse(NoPaymentsResponse response) {
        activity.refreshList.onRefreshComplete();
        activity.loadFailView.setVisibility(View.GONE);
        if (response != null) {
            activity.emptyView.setVisibility(View.GONE);
            activity.contentLayout4.setVisibility(View.VISIBLE);
            // The list is cleared and refilled in place rather than swapped, so anything holding
            // noPayments, such as an adapter, sees the new bills. updateBillList must run after
            // the refill.
            activity.noPayments.clear();
            activity.noPayments.addAll(response.getResult());
            activity.updateBillList();
        } else {
            activity.contentLayout4.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
