/*
 * Loads the online coupon list for IntegralMallActivity. On success it stores the coupons on the
 * activity. If there is at least one coupon, it also shows llCoupon and hands the list to
 * couponAdapter. Errors show a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.OnlineCouponsResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class OnlineCouponsCallback extends ResponseCallback<OnlineCouponsResponse>  {
    final IntegralMallActivity activity;

    OnlineCouponsCallback(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OnlineCouponsResponse response) {
        handleCoupons(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        ToastUtils.showToast(activity.activityContext, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showToast(activity.activityContext, errorMsg);
    }

    public void handleCoupons(OnlineCouponsResponse response) {
        activity.coupons = response.getResult().getApsCoupons();
        // With zero coupons, llCoupon keeps whatever visibility it already had. activity.coupons
        // is still replaced, and CouponItemClickListener indexes into that list.
        if (activity.coupons.size() > 0) {
            activity.llCoupon.setVisibility(View.VISIBLE);
            activity.couponAdapter.setData(activity.coupons);
            activity.couponAdapter.notifyDataSetChanged();
        }
    }
}
