package com.dalromex.wygl.yz.Activities.Apply.suggest;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.PageAdviceResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Handles later pages by adding the new rows to the end of the adapter's list.
 */
class AdviceListMoreCallback extends ResponseCallback<PageAdviceResponse> {
    final SuggestListFragment fragment;

    AdviceListMoreCallback(SuggestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final PageAdviceResponse response) {

        handleNextPage(response);
    }

    public void handleNextPage(PageAdviceResponse response) {
        // adviceList is set to only this page's rows, not to every row loaded so far.
        fragment.adviceList = response.getResult().getList();


        // 添加到adapter中
        fragment.adviceAdapter.addList(fragment.adviceList);
        fragment.adviceAdapter.notifyDataSetChanged();

        // 已是最后一页，不再加载更多
        if (response.getResult().getTotalPageCount() == response.getResult().getPageNum()) {
            fragment.noMoreData = true;
        }

        // 完成下拉或者上拉的事件刷新
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }

    /**
     * pageIndex was already raised before the request, so it is lowered again after a failure and
     * the next pull asks for the page that failed.
     */
    @Override
    public void onError(String errorMessage) {
        fragment.pageIndex--;

        // 完成下拉或者上拉的事件刷新
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
