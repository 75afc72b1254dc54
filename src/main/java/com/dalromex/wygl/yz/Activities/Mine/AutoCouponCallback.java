/*
 * Network callback that stores the response's coupons on the coupon screen, where the coupon click
 * listener checks them before opening the dialog. General and merchant errors toast the server
 * message, and common errors are ignored.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.GetAutoCouponResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class AutoCouponCallback extends ResponseCallback<GetAutoCouponResponse> {
    final MessageCouponActivity activity;
    AutoCouponCallback(MessageCouponActivity activity) {
        this.activity=activity;
    }
    public void handleResponse(GetAutoCouponResponse response) {
        // The list is replaced, not merged; the click listener treats null or empty as no coupons.
        activity.coupons = response.getResult().getApsCoupons();
    }
    @Override
    public void onCommonError(String message) {

    }
    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
    @Override
    public void onSuccess(GetAutoCouponResponse response) {
        handleResponse(response);
    }
}
