/*
 * Receives the coupon detail response, stores its point cost on the activity's points field, and
 * passes the whole result to the activity to render. Merchant errors and generic errors are both
 * shown as toasts with the returned text.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.CouponDetailResponse;
import com.dalromex.wygl.yz.Response.apply.mall.CouponDetailResponse.Result;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 获取抵用券详情的回调
 */
class CouponDetailCallback extends ResponseCallback<CouponDetailResponse> {
    final IntegralChargeDetailActivity activity;


    CouponDetailCallback(IntegralChargeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CouponDetailResponse response) {
        onCouponDetailLoaded(response);
    }

    public void onCouponDetailLoaded(CouponDetailResponse response) {
        Result result = response.getResult();
        // Points are assigned before showCouponDetail runs, so the activity field already holds
        // this response's value while the detail is shown.
        activity.points = result.getPoint();

        activity.showCouponDetail(result);

    }


    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onError(String err) {
        ToastUtils.showToast(activity.context, err);
    }
}
