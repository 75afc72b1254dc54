/*
 * Applies the first page of visitor pass history to VisitorHistoryRecordActivity. It replaces the
 * activity's dataList with the returned list, switches between the empty placeholder and the
 * function button, gives the list to the adapter and stops the pull-to-refresh indicator. Unlike
 * HistoryRefreshCallback it does not append rows, and its error path leaves pageIndex alone.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.view.View;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.visitor.VisitorQrcodeListResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class HistoryLoadCallback extends ResponseCallback<VisitorQrcodeListResponse> {
    final VisitorHistoryRecordActivity activity;
    HistoryLoadCallback(VisitorHistoryRecordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(VisitorQrcodeListResponse responseBase) {
        onHistoryLoaded(responseBase);
    }

    public void onHistoryLoaded(VisitorQrcodeListResponse response) {
        VisitorQrcodeListResponse.ResultBean result = response.getResult();
        activity.dataList = result.getList();
        // An empty page shows llNoKr and hides the function button; one or more rows reverse both.
        if (activity.dataList.size() <= 0) {
            activity.llNoKr.setVisibility(View.VISIBLE);
            activity.functionButton.setVisibility(View.GONE);
        } else {
            activity.llNoKr.setVisibility(View.GONE);
            activity.functionButton.setVisibility(View.VISIBLE);
        }
        // The whole list goes in through setData, where the paging callback uses addData;
        // notifyDataSetChanged then redraws the rows.
        activity.listAdapter.setData(activity.dataList);
        activity.listAdapter.notifyDataSetChanged();
        // The last page is reached when the page number equals the page count, e.g. page 3 of 3.
        // refreshList clears the flag again.
        if (result.getTotalPageCount() == result.getPageNum()) {
            activity.noMoreData =true;
        }
        // Stopped on both success and error, so the indicator does not keep spinning after any
        // reply.
        activity.listView.stopRefresh();
    }
    @Override
    public void onError(String exceptionTips) {
        activity.listView.stopRefresh();
        ToastUtils.showToast(activity.context, exceptionTips);
    }
}
