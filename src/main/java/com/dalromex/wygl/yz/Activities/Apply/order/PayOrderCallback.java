/*
 * Handles the reply to submitting a service order. It either passes the returned result to the
 * screen's showAmount or opens the new order's detail page. Errors are shown as toasts.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.SubServiceOrderResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PayOrderCallback extends ResponseCallback<SubServiceOrderResponse> {

    final ServiceOrderSubmitActivity activity;
    /**
     * Fixed at construction. When true, the result goes to showAmount on this screen; when false,
     * the returned id opens the order detail.
     */
    final boolean refreshAfterSubmit;

    PayOrderCallback(ServiceOrderSubmitActivity activity, boolean refreshAfterSubmit) {
        this.activity = activity;
        this.refreshAfterSubmit = refreshAfterSubmit;
    }

    @Override
    public void onSuccess(SubServiceOrderResponse net_response) {
        handleSubmitResult(net_response);
    }

    public void handleSubmitResult(SubServiceOrderResponse response) {
        SubServiceOrderResponse.ResultBean result = response.getResult();
        if (refreshAfterSubmit) {
            activity.showAmount(result);
        } else {
            // Only the id of the result is needed on this path.
            activity.openOrderDetail(response.getResult().getId());
        }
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
