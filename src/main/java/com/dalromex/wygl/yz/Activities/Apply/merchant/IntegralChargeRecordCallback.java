/*
 * Handles the server reply for one page of integral charge records on
 * IntegralChargeRecordActivity. A success appends the page to the adapter and notes when the last
 * page has arrived, while both error paths roll back the page counter and toast the message. Every
 * path stops both the refresh and the load-more indicators, because the callback does not track
 * which gesture started the request.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.IntegralRecordResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class IntegralChargeRecordCallback extends ResponseCallback<IntegralRecordResponse> {
    final IntegralChargeRecordActivity activity;

    IntegralChargeRecordCallback(IntegralChargeRecordActivity activity) {
        this.activity = activity;
    }

    public void handleRecords(IntegralRecordResponse response) {
        IntegralRecordResponse.IntegralRecordResult result = response.getResult();
        activity.records = result.getApsMemberIntegrals();
        activity.adapter.addData(activity.records);
        activity.adapter.notifyDataSetChanged();
        // Equality marks the end: totalPage 3 with pageIndex 3 sets noMoreData, and nothing here
        // sets it back to false.
        if (result.getTotalPage() == result.getPageIndex()) {
            activity.noMoreData = true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    @Override
    public void onError(String message) {
        // Lowering pageIndex by one means a page number raised for this request is asked for again
        // on the next load.
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ToastUtils.showToast(activity.activityContext, message);
    }

    @Override
    public void onMerchantError(String message) {
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ToastUtils.showToast(activity.activityContext, message);
    }

    @Override
    public void onSuccess(IntegralRecordResponse response) {
        handleRecords(response);
    }
}
