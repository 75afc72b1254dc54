/*
 * Handles the reply to submitting a goods order. Success is announced on the RxBus as
 * GENERATE_ORDER_SUCCESS, and both kinds of error show the server message as a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.SubServiceOrderResponse;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class OrderSubmitCallback extends ResponseCallback<SubServiceOrderResponse> {
    final GoodsOrderSubmitActivity activity;

    OrderSubmitCallback(GoodsOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubServiceOrderResponse net_response) {
        handleOrderGenerated(net_response);
    }

    public void handleOrderGenerated(SubServiceOrderResponse response) {
        // Posted first, before the amount is read from the result.
        RxBus.getInstance().post("GENERATE_ORDER_SUCCESS");
        // The amount string goes through parseDoubleSafe, and the cast drops the fraction, so
        // 12.99 becomes 12.
        int price = (int) UiUtils.parseDoubleSafe(response.getResult().getAmount());
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
