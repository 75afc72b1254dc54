/*
 * Receives the monthly-bill result for the history screen: a success passes the response to the
 * activity's renderBills and then hides the load-failure view, while an error only shows that
 * view.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class HistoryMonthlyBillsCallback extends ResponseCallback<MonthlyBillsResponse> {

    final HistoryBillActivity activity;

    HistoryMonthlyBillsCallback(HistoryBillActivity activity) {
        this.activity = activity;
    }

    public void onHistoryMonthlyBillsLoaded(MonthlyBillsResponse response) {
        activity.renderBills(response);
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
        onHistoryMonthlyBillsLoaded(response);
    }

}
