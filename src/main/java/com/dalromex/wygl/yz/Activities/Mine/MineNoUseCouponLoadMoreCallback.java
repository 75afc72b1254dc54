/*
 * Handles a load-more request for the unused coupons. The new page is appended to the adapter,
 * noMoreData is set when the server's page index reaches its total, and both indicators stop. On
 * an error or a merchant error, pageIndex steps back by one, both indicators stop and the message
 * is shown as a toast.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.MineCouponResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MineNoUseCouponLoadMoreCallback extends ResponseCallback<MineCouponResponse> {

    final MineNoUseCouponActivity activity;

    MineNoUseCouponLoadMoreCallback(MineNoUseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineCouponResponse base) {
        appendCoupons(base);
    }

    public void appendCoupons(MineCouponResponse response) {
        MineCouponResponse.CouponResult result = response.getResult();
        // coupons holds only this page; the adapter accumulates every page through addList.
        activity.coupons = result.getApsMemberCoupons();
        activity.couponAdapter.addList(activity.coupons);
        activity.couponAdapter.notifyDataSetChanged();
        // For example, pageIndex 5 of totalPage 5 sets the flag.
        if (result.getTotalPage() == result.getPageIndex()) {
            activity.noMoreData = true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onError(String message) {
        // This page did not load, so the index goes back by one, e.g. from 3 to 2.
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
