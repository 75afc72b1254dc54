/*
 * Fills the coupon picking screen from a UseCouponResponse. The coupon list is stored on the
 * activity, then either handed to its adapter or replaced by the empty view. Both error paths show
 * the server message as a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.UseCouponResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class CouponListCallback extends ResponseCallback<UseCouponResponse> {
    final ServiceOrderUseCouponActivity activity;

    CouponListCallback(ServiceOrderUseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UseCouponResponse net_response) {
        handleCouponResponse(net_response);
    }

    public void handleCouponResponse(UseCouponResponse response) {
        // Stored on the activity before the check, so the activity keeps the same list the adapter
        // is given.
        activity.coupons = response.getResult().getCoupons();
        // A null list and an empty list are treated alike: the empty view is shown and the
        // ListView hidden.
        if (activity.coupons != null && activity.coupons.size() > 0) {
            activity.emptyCoupon.setVisibility(View.GONE);
            // notifyDataSetChanged right after setCoupons makes the list redraw with the new data.
            activity.couponAdapter.setCoupons(activity.coupons);
            activity.couponAdapter.notifyDataSetChanged();
        } else {
            activity.emptyCoupon.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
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
