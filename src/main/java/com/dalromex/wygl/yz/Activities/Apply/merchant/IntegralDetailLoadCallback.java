/*
 * Handles the reply to a load-more request on IntegralDetailActivity and is the appending
 * counterpart of IntegralDetailCallback. Success adds the page to the adapter and sets hasNoMore
 * when the current page is the last one. Both error paths roll pageIndex back by one, end the pull
 * animation and toast the message.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.IntegralDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class IntegralDetailLoadCallback extends ResponseCallback<IntegralDetailResponse> {
    final IntegralDetailActivity activity;

    IntegralDetailLoadCallback(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetailAppend(IntegralDetailResponse response) {
        IntegralDetailResponse.ResultBean result = response.getResult();
        activity.integralDetails = result.getApsMemberIntegrals();
        activity.adapter.addData(activity.integralDetails);
        activity.adapter.notifyDataSetChanged();
        // For example, totalPage 4 with pageIndex 4 sets hasNoMore, while 4 with 3 leaves the flag
        // as it was.
        if (result.getTotalPage() == result.getPageIndex()) {
            activity.hasNoMore = true;
        }
        IntegralDetailActivity.pullListView.onRefreshComplete();
    }

    @Override
    public void onError(String message) {
        // Undoes one page step, so a retry requests the failed page again.
        activity.pageIndex--;
        IntegralDetailActivity.pullListView.onRefreshComplete();
        ToastUtils.showToast(activity.activityContext, message);
    }

    @Override
    public void onMerchantError(String message) {
        activity.pageIndex--;
        IntegralDetailActivity.pullListView.onRefreshComplete();
        ToastUtils.showToast(activity.activityContext, message);
    }

    @Override
    public void onSuccess(IntegralDetailResponse response) {
        handleDetailAppend(response);
    }
}
