/*
 * Handles the first or refreshed page of coupons on MyCouponActivity. The reply replaces the
 * adapter's list, the empty view appears only when no coupons came back, and noMoreData is set
 * when the last page arrived. Only the refresh indicator is stopped. Both error kinds stop the
 * refresh and show the text as a toast, with pageIndex left unchanged.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.MineCouponResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MyCouponLoadCallback extends ResponseCallback<MineCouponResponse> {
    final MyCouponActivity activity;

    MyCouponLoadCallback(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineCouponResponse base) {
        showCoupons(base);
    }

    public void showCoupons(MineCouponResponse response) {
        MineCouponResponse.CouponResult result = response.getResult();
        activity.coupons = result.getApsMemberCoupons();
        // Zero coupons makes the empty view visible; any coupons hide it.
        if (activity.coupons.size() > 0) {
            activity.emptyCoupon.setVisibility(View.GONE);
        } else {
            activity.emptyCoupon.setVisibility(View.VISIBLE);
        }
        // setList replaces rather than appends, so a refresh starts the list over.
        activity.couponAdapter.setList(activity.coupons);
        activity.couponAdapter.notifyDataSetChanged();

        // For example, page 2 of 2 sets noMoreData to true.
        if (result.getTotalPage() == result.getPageIndex()) {
            activity.noMoreData = true;
        }

        activity.listView.stopRefresh();
    }

    @Override
    public void onError(String message) {
        activity.listView.stopRefresh();
        ToastUtils.showToast(this.activity.context, message);
    }

    @Override
    public void onMerchantError(String errorMessage) {
        activity.listView.stopRefresh();
        ToastUtils.showToast(this.activity.context, errorMessage);
    }
}
