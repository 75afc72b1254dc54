/*
 * Handles a reply that replaces the list on IntegralDetailActivity. Success swaps the adapter data
 * for the returned page and flags the last page, while both error paths only end the pull
 * animation and toast the message. It ends the animation on the static pullListView of that
 * activity.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.IntegralDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class IntegralDetailCallback extends ResponseCallback<IntegralDetailResponse> {
    final IntegralDetailActivity activity;

    IntegralDetailCallback(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetail(IntegralDetailResponse response) {
        IntegralDetailResponse.ResultBean result = response.getResult();
        activity.integralDetails = result.getApsMemberIntegrals();
        // setData replaces the contents, unlike the appending IntegralDetailLoadCallback, and the
        // error paths leave pageIndex untouched.
        activity.adapter.setData(activity.integralDetails);
        activity.adapter.notifyDataSetChanged();
        if (result.getTotalPage() == result.getPageIndex()) {
            activity.hasNoMore = true;
        }
        IntegralDetailActivity.pullListView.onRefreshComplete();
    }

    @Override
    public void onError(String message) {
        IntegralDetailActivity.pullListView.onRefreshComplete();
        ToastUtils.showToast(activity.activityContext, message);
    }

    @Override
    public void onMerchantError(String message) {
        IntegralDetailActivity.pullListView.onRefreshComplete();
        ToastUtils.showToast(activity.activityContext, message);
    }

    @Override
    public void onSuccess(IntegralDetailResponse response) {
        handleDetail(response);
    }
}
