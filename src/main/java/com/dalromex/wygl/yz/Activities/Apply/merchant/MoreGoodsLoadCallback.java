/*
 * Handles the reply to a next-page goods request. On success it appends the page to the adapter,
 * sets isLastPage when the page index reaches the page total and ends load-more. On either error
 * it decrements pageIndex, for example from 3 back to 2, before stopping load-more.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 异步加载更多商品
 */
class MoreGoodsLoadCallback extends ResponseCallback<ServiceGoodsResponse> {

    final SearchServiceGoodsActivity activity;

    MoreGoodsLoadCallback(SearchServiceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ServiceGoodsResponse bs) {
        onMoreGoodsLoaded(bs);
    }

    public void onMoreGoodsLoaded(ServiceGoodsResponse bs) {
        ServiceGoodsResponse.Result result = bs.getResult();
        // goodsList is replaced by this page's goods alone, while addData keeps the earlier rows
        // in the adapter.
        activity.goodsList = result.getGoods();
        activity.adapter.addData(activity.goodsList);
        activity.adapter.notifyDataSetChanged();
        if (result.getPageTotal() == result.getPageIndex()) {
            activity.isLastPage = true;
        }
        activity.listView.stopLoadMore();
    }

    @Override
    public void onError(String message) {
        activity.pageIndex--;
        activity.listView.stopLoadMore();
    }

    @Override
    public void onMerchantError(String message) {
        activity.pageIndex--;
        activity.listView.stopLoadMore();
        ToastUtils.showToast(activity.context, message);
    }
}
