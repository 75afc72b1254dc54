/*
 * Network callback for the order that PaymentHelper.submitPayOrder posts. On success it passes the
 * server's payment parameters, together with the pay type chosen at submit time, to
 * PaymentHelper.dispatchPayment, which starts Alipay or WeChat. On either kind of error it only
 * shows the error text as a toast, and no payment is started.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.widget.Toast;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.BillToPayFormOnLineResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class BillPayCallback extends ResponseCallback<BillToPayFormOnLineResponse> {

    final PaymentHelper paymentHelper;
    final Activity activity;
    final String payType;

    BillPayCallback(PaymentHelper paymentHelper, Activity activity, String payType) {
        this.paymentHelper = paymentHelper;
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(BillToPayFormOnLineResponse data) {
        handleBillResponse(data);
    }

    /**
     * Only the Result part of the response goes on. The stored payType, not the response, decides
     * which payment route dispatchPayment takes.
     */
    public void handleBillResponse(BillToPayFormOnLineResponse billToPayFormOnLineResponse) {
        BillToPayFormOnLineResponse.Result result = billToPayFormOnLineResponse.getResult();
        paymentHelper.dispatchPayment(activity, payType, result);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(STApplication.getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMerchantError(String error) {
        // Merchant errors are shown through ToastUtils with the activity, while plain errors use
        // the application context.
        ToastUtils.showToast(activity, error);
    }

}
