/*
 * Handles a later page of merchant search results for MainSearchActivity. On success it appends
 * the merchants to the adapter, sets noMoreData when the returned page is the last, and stops the
 * list's refresh and load-more indicators. On failure it steps pageIndex back by one and stops the
 * same indicators; only merchant errors also show a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MainSearchPageCallback extends ResponseCallback<SearchMerchantResponse> {
    final MainSearchActivity activity;

    MainSearchPageCallback(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchMerchantResponse response) {
        handleMerchantPage(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        // Stepping pageIndex back by one keeps it from moving past a page that failed to load.
        activity.pageIndex--;
        activity.resultListView.stopRefresh();
        activity.resultListView.stopLoadMore();
        ToastUtils.showToast(activity.activityContext, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {
        activity.pageIndex--;
        activity.resultListView.stopRefresh();
        activity.resultListView.stopLoadMore();
    }

    public void handleMerchantPage(SearchMerchantResponse response) {
        SearchMerchantResponse.ResultBean result = response.getResult();
        activity.merchants = result.getMerchants();
        activity.merchantAdapter.addData(activity.merchants);
        activity.merchantAdapter.notifyDataSetChanged();

        // 如果已经是最后一页了
        if (result.getTotalPage() == response.getResult().getPageIndex()) {
            activity.noMoreData = true;
        }
        activity.resultListView.stopRefresh();
        activity.resultListView.stopLoadMore();
    }

}
