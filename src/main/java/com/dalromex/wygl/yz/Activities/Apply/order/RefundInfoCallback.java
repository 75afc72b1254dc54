/*
 * Loads what the refund form needs, namely the coupons and the refund reasons from the refunds
 * part of a GoMemberRefundResponse. Errors are shown as toasts.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.GoMemberRefundResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

class RefundInfoCallback extends ResponseCallback<GoMemberRefundResponse> {
    final ApplyRefundActivity activity;

    RefundInfoCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoMemberRefundResponse net_response) {
        handleRefundInfo(net_response);
    }

    public void handleRefundInfo(GoMemberRefundResponse response) {
        GoMemberRefundResponse.ResultBean.RefundsBean refundsBean = response.getResult().getRefunds();
        List<GoMemberRefundResponse.ResultBean.RefundsBean.CouponBean> coupon = refundsBean.getCoupon();
        // The reasons are kept on the activity as well as shown, while the coupons are only passed
        // to showCoupons.
        activity.reasonBeans = refundsBean.getReason();
        activity.showCoupons(coupon);
        // showReasons receives the field just set, so the shown list and the stored list are the
        // same object.
        activity.showReasons(activity.reasonBeans);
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
