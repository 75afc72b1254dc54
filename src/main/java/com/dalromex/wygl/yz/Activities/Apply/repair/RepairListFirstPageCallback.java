/*
 * Loads the first page of repair posts into RepairListFragment. On success it replaces
 * fragment.posts and the adapter's data, shows the empty view when the page has no posts, and sets
 * noMoreData when that page is the last; on error it shows the load-fail view. Both outcomes stop
 * the list's refresh and load-more indicators.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.PagePostResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RepairListFirstPageCallback extends ResponseCallback<PagePostResponse> {

    final RepairListFragment fragment;

    RepairListFirstPageCallback(RepairListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PagePostResponse response) {
        handleFirstPage(response);
    }

    @Override
    public void onError(String msg) {
        fragment.loadFailView.setVisibility(View.VISIBLE);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }

    public void handleFirstPage(PagePostResponse response) {
        PagePostResponse.Result result = response.getResult();
        fragment.loadFailView.setVisibility(View.GONE);
        fragment.posts = response.getResult().getList();
        if (fragment.posts.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.adapter.setData(fragment.posts);
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.adapter.setData(fragment.posts);
        fragment.adapter.notifyDataSetChanged();
        // For example, a single-page result has pageNum 1 and totalPageCount 1, so noMoreData is
        // set; this callback never sets it back to false.
        if (result.getTotalPageCount() == result.getPageNum()) {
            fragment.noMoreData = true;
        }
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
