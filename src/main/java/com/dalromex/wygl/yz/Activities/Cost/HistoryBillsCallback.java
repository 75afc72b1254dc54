/*
 * Receives the history-bill network result for the history screen: a success passes the response
 * to the activity's showBills and then hides the load-failure view, while an error only shows that
 * view.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.cost.HistoryBillsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class HistoryBillsCallback extends ResponseCallback<HistoryBillsResponse> {

    final CostHistoryBillActivity activity;

    HistoryBillsCallback(CostHistoryBillActivity activity) {
        this.activity = activity;
    }

    public void onHistoryBillsLoaded(HistoryBillsResponse response) {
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
    public void onSuccess(HistoryBillsResponse response) {
        onHistoryBillsLoaded(response);
    }
}
