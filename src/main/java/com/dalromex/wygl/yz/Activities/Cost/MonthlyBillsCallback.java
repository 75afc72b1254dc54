/*
 * Receives the monthly-bill network result for the monthly-bill screen: a success passes the
 * response to showBills and then hides the load-failure view, while an error only shows that view.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MonthlyBillsCallback extends ResponseCallback<MonthlyBillsResponse> {

    final CostMonthlyBillActivity activity;

    MonthlyBillsCallback(CostMonthlyBillActivity activity) {
        this.activity = activity;
    }

    public void onMonthlyBillsLoaded(MonthlyBillsResponse response) {
        activity.showBills(response);
        // Hiding the failure view after a successful load clears any error state left by an
        // earlier failed request.
        activity.loadFailView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String errorMsg) {
        activity.loadFailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(MonthlyBillsResponse response) {
        onMonthlyBillsLoaded(response);
    }

}
