/*
 * Appends a later page of merchants to SearchMallActivity's list. On success it adds them with
 * addData, sets isLastPage when the returned pageIndex equals totalPage, and stops the refresh and
 * load-more indicators. On any failure it rolls pageIndex back by one and stops the same
 * indicators; only merchant errors also show a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class SearchMallPageCallback extends ResponseCallback<SearchMerchantResponse> {
    final SearchMallActivity activity;

    SearchMallPageCallback(SearchMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearchMerchantResponse response) {
        handleMallPage(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        // Rolling back keeps pageIndex from moving past a page that was never loaded.
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        ToastUtils.showToast(activity, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

    public void handleMallPage(SearchMerchantResponse response) {
        SearchMerchantResponse.ResultBean result = response.getResult();
        activity.mallList = result.getMerchants();
        activity.adapter.addData(activity.mallList);
        activity.adapter.notifyDataSetChanged();

        // 如果已经是最后一页了
        if (result.getTotalPage() == result.getPageIndex()) {
            activity.isLastPage = true;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }

}
