/*
 * Applies a pull-to-refresh bill response to PropertyBillDetailRefreshActivity. Both paths end the
 * pull refresh first. On success, noPayments is replaced in place by clearing it and then adding
 * the new results, so other holders of that list see the new data. buildGroups then rebuilds the
 * grouped view.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PropertyBillDetailRefreshCallback extends ResponseCallback<NoPaymentsResponse> {

    final PropertyBillDetailRefreshActivity activity;

    PropertyBillDetailRefreshCallback(PropertyBillDetailRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NoPaymentsResponse data) {
        handleRefreshResponse(data);
    }

    @Override
    public void onError(String error) {
        activity.refreshList.onRefreshComplete();
    }

    public void handleRefreshResponse(NoPaymentsResponse response) {
        activity.refreshList.onRefreshComplete();
        activity.noPayments.clear();
        activity.noPayments.addAll(response.getResult());
        activity.buildGroups();
    }
}
