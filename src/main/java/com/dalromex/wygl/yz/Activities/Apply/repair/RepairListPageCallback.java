package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.PagePostResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Appends a later page to the adapter instead of replacing it.
 */
class RepairListPageCallback extends ResponseCallback<PagePostResponse> {

    final RepairListFragment fragment;

    RepairListPageCallback(RepairListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PagePostResponse response) {
        handlePage(response);
    }

    @Override
    public void onError(String msg) {
        // pageIndex was raised before the request, so the next pull asks for the failed page again.
        fragment.pageIndex--;
        fragment.loadFailView.setVisibility(View.VISIBLE);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }

    public void handlePage(PagePostResponse response) {
        fragment.loadFailView.setVisibility(View.GONE);
        // posts ends up holding only this page, not the whole list shown.
        fragment.posts = response.getResult().getList();
        fragment.adapter.addData(fragment.posts);
        fragment.adapter.notifyDataSetChanged();
        // Once the page number reaches the page count, noMoreData is set until the next refresh.
        if (response.getResult().getTotalPageCount() == response.getResult().getPageNum()) {
            fragment.noMoreData = true;
        }
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
