/*
 * Appends the next page of coupons to MyCouponActivity's adapter and stops both the refresh and
 * load-more indicators. noMoreData is set when the returned page index equals the total page
 * count. On an error or a merchant error, pageIndex steps back one so the page counter does not
 * run ahead of the loaded data, and the error text is shown as a toast.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.MineCouponResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MyCouponLoadMoreCallback extends ResponseCallback<MineCouponResponse> {

    final MyCouponActivity activity;

    MyCouponLoadMoreCallback(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineCouponResponse base) {
        appendCoupons(base);
    }

    public void appendCoupons(MineCouponResponse response) {
        MineCouponResponse.CouponResult result = response.getResult();
        // coupons keeps only the newest page; the adapter holds the full list.
        activity.coupons = result.getApsMemberCoupons();
        activity.couponAdapter.addList(activity.coupons);
        activity.couponAdapter.notifyDataSetChanged();
        if (result.getTotalPage() == result.getPageIndex()) {
            activity.noMoreData = true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onError(String message) {
        // For example, a failed request for page 4 returns pageIndex to 3.
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ToastUtils.showToast(this.activity.context, message);
    }

    @Override
    public void onMerchantError(String errorMessage) {
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ToastUtils.showToast(this.activity.context, errorMessage);
    }
}
