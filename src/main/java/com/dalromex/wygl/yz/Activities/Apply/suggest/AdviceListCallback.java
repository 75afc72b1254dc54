/*
 * Handles the first-page reply of the advice list for SuggestListFragment. It replaces the
 * fragment's adviceList, switches the empty and load-fail views, and sets noMoreData when this
 * page is the last. Both success and error end the pull animations on the list.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.PageAdviceResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class AdviceListCallback extends ResponseCallback<PageAdviceResponse> {
    final SuggestListFragment fragment;

    AdviceListCallback(SuggestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final PageAdviceResponse response) {
        handleFirstPage(response);
    }

    public void handleFirstPage(PageAdviceResponse response) {
        // 隐藏加载失败的布局
        fragment.loadFailView.setVisibility(View.GONE);

        // The list is replaced rather than appended, because this reply is for page 1 after a
        // refresh.
        fragment.adviceList = response.getResult().getList();

        if (fragment.adviceList.size() != 0) {

            // 设置新数据，并隐藏空布局
            fragment.adviceAdapter.setList(fragment.adviceList);
            fragment.adviceAdapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.GONE);

        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        // 设置列表
        fragment.adviceAdapter.setList(fragment.adviceList);
        fragment.adviceAdapter.notifyDataSetChanged();

        // 已是最后一页，不再加载更多
        if (response.getResult().getTotalPageCount() == response.getResult().getPageNum()) {
            // Example: totalPageCount 1 and pageNum 1 means there is a single page, so later pulls
            // skip the request.
            fragment.noMoreData = true;
        }

        // 完成下拉或者上拉的事件刷新
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }

    @Override
    public void onError(String errorMessage) {
        // The retry on this view calls the fragment's onClick, which refreshes from page 1 again.
        fragment.loadFailView.setVisibility(View.VISIBLE);

        // 完成下拉或者上拉的事件刷新
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
