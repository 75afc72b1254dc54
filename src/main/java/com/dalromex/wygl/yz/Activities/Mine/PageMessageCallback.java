/*
 * Callback for the paged message request. It replaces the notice screen's message list, toggles
 * the empty view and marks when the last page has arrived. Both outcomes stop the list's refresh
 * and load-more indicators, so neither is left running.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.PageMessageResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PageMessageCallback extends ResponseCallback<PageMessageResponse> {
    final MessageNoticeActivity activity;
    PageMessageCallback(MessageNoticeActivity activity) {
        this.activity=activity;
    }
    public void handleResponse(PageMessageResponse response) {
        activity.loadFailView.setVisibility(View.GONE);
        PageMessageResponse.Result result=response.getResult();
        activity. messages=result.getList();
        // An empty result only shows the empty view; the adapter keeps its previous items.
        if(activity.messages.size()!=0){
            activity.adapter.setItems(activity.messages);
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(View.GONE);
        }else{
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // The check is equality only, so page 3 of 3 sets noMoreData; nothing here resets the
        // flag.
        if(result.getTotalPageCount()==result.getPageNum()){
            activity. noMoreData=true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
    @Override
    public void onError(String message) {
        activity.loadFailView.setVisibility(View.VISIBLE);
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
    @Override
    public void onSuccess(PageMessageResponse response) {
        handleResponse(response);
    }
}
