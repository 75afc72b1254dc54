/*
 * Handles the reply to a cancel-order request for ServiceOrderDetailActivity. On success it posts
 * an event string over RxBus, shows a toast and closes the activity. A merchant error shows its
 * message, and a general error does nothing.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 取消订单
 */
class CancelOrderCallback extends ResponseCallback<CommonResponse> {

    final ServiceOrderDetailActivity activity;

    CancelOrderCallback(ServiceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse bs) {
        onCancelOrderSuccess(bs);
    }

    public void onCancelOrderSuccess(CommonResponse response) {
        // Posted before finish so subscribers such as OrderEventListener get the event. The string
        // must match theirs exactly.
        RxBus.getInstance().post("CANCEL_ORDER_SUCCESS");
        activity.showToast(AppUtils.getString2(R.string.txt_order_cancellation_successfully));
        activity.finish();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }

}
