/*
 * Handles the consumption record response for IntegralChargeRecordActivity. It replaces the
 * activity's record list with the returned page, passes it to the adapter and redraws, and marks
 * when paging is done. In every outcome it stops the XListView's refresh and load-more indicators,
 * so the list does not stay in a loading state.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.IntegralRecordResponse;
import com.dalromex.wygl.yz.Response.apply.mall.IntegralRecordResponse.IntegralRecordResult;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 获取积分消费记录的回调
 */
class IntegralRecordCallback extends ResponseCallback<IntegralRecordResponse> {
    final IntegralChargeRecordActivity activity;

    IntegralRecordCallback(IntegralChargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IntegralRecordResponse response) {
        onRecordsLoaded(response);
    }

    public void onRecordsLoaded(IntegralRecordResponse response) {
        IntegralRecordResult result = response.getResult();
        // The list is replaced rather than appended, so each response shows only the records it
        // carries.
        activity.records = result.getApsMemberIntegrals();
        activity.adapter.setData(activity.records);
        activity.adapter.notifyDataSetChanged();

        // The last page has been reached when the current page equals the total, e.g. pageIndex 3
        // of totalPage 3. This callback only ever sets the flag to true.
        if (result.getTotalPage() == result.getPageIndex()) activity.noMoreData = true;

        activity.listView.stopRefresh(); activity.listView.stopLoadMore();
    }

    @Override
    public void onMerchantError(String msg) {
        activity.listView.stopRefresh(); activity.listView.stopLoadMore();
        ToastUtils.showToast(activity.activityContext, msg);
    }

    @Override
    public void onError(String err) {
        activity.listView.stopRefresh(); activity.listView.stopLoadMore();
        ToastUtils.showToast(activity.activityContext, err);
    }
}
