/*
 * Handles a first or refreshed load of the unused coupons. The reply replaces the adapter's
 * contents, the empty view is shown or hidden to match the list, and noMoreData is set when the
 * last page has arrived. Only the refresh indicator is stopped. On either error kind the refresh
 * stops and the message is shown as a toast, with pageIndex left as it is.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.MineCouponResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MineNoUseCouponLoadCallback extends ResponseCallback<MineCouponResponse> {
    final MineNoUseCouponActivity activity;

    MineNoUseCouponLoadCallback(MineNoUseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineCouponResponse base) {
        showCoupons(base);
    }

    public void showCoupons(MineCouponResponse response) {
        MineCouponResponse.CouponResult result = response.getResult();
        activity.coupons = result.getApsMemberCoupons();
        // A reply with zero coupons shows the empty placeholder; one or more coupons hide it.
        if (activity.coupons.size() > 0) {
            activity.emptyCoupon.setVisibility(View.GONE);
        } else {
            activity.emptyCoupon.setVisibility(View.VISIBLE);
        }
        // setList replaces the adapter's list, so coupons from earlier pages are dropped on a
        // refresh.
        activity.couponAdapter.setList(activity.coupons);
        activity.couponAdapter.notifyDataSetChanged();

        // For example, totalPage 1 and pageIndex 1 means a single page, so noMoreData becomes
        // true.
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
