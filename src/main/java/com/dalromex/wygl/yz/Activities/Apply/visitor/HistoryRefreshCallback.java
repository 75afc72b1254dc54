/*
 * Applies a further page of visitor pass history to VisitorHistoryRecordActivity by appending its
 * rows through the adapter's addData, and sets noMoreData once the page number reaches the page
 * count. On error it steps pageIndex back by one so the next load-more asks for the same page
 * again. Both paths stop the refresh and load-more indicators.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.visitor.VisitorQrcodeListResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class HistoryRefreshCallback extends ResponseCallback<VisitorQrcodeListResponse> {
    final VisitorHistoryRecordActivity activity;

    HistoryRefreshCallback(VisitorHistoryRecordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(VisitorQrcodeListResponse responseBase) {
        onHistoryRefreshed(responseBase);
    }

    public void onHistoryRefreshed(VisitorQrcodeListResponse response) {
        VisitorQrcodeListResponse.ResultBean result = response.getResult();
        // After this, dataList holds only this page's rows, not every row the list shows.
        activity.dataList = result.getList();
        activity.listAdapter.addData(activity.dataList);
        activity.listAdapter.notifyDataSetChanged();
        if (response.getResult().getTotalPageCount() == response.getResult().getPageNum()) {
            activity.noMoreData =true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
    @Override
    public void onError(String exceptionTips) {
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ToastUtils.showToast(activity.context,exceptionTips);
    }
}
