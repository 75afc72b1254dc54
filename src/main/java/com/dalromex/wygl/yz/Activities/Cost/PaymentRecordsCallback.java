/*
 * Handles the payment-records request for PaymentRecordsActivity. On success it shows the records
 * and then hides the load-failure view. On error it shows that view and leaves any records already
 * on screen untouched.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.cost.PaymentRecordResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PaymentRecordsCallback extends ResponseCallback<PaymentRecordResponse> {

    final PaymentRecordsActivity activity;

    PaymentRecordsCallback(PaymentRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PaymentRecordResponse data) {
        handleRecords(data);
    }

    @Override
    public void onError(String error) {
        activity.loadFailView.setVisibility(View.VISIBLE);
    }

    public void handleRecords(PaymentRecordResponse paymentRecordResponse) {
        activity.showRecords(paymentRecordResponse);
        activity.loadFailView.setVisibility(View.GONE);
    }
}
