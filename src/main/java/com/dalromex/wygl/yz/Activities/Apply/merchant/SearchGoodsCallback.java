/*
 * Handles a goods search result for SearchGoodsActivity, and the returned goods replace
 * activity.goodsList. An empty list shows emptyView, hides listView and shows a toast. A non-empty
 * list replaces the adapter data and shows the list. Merchant errors show a toast; other errors
 * are ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SearGoodsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class SearchGoodsCallback extends ResponseCallback<SearGoodsResponse> {
    final SearchGoodsActivity activity;

    SearchGoodsCallback(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SearGoodsResponse response) {
        handleGoods(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        ToastUtils.showToast(activity, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {

    }

    public void handleGoods(SearGoodsResponse response) {
        // setData replaces the adapter contents, unlike SearchGoodsPageCallback, which appends
        // with addData. No last-page check is made here.
        activity.goodsList = response.getResult().getGoods();
        if (activity.goodsList.size() <= 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            ToastUtils.showToast(activity,
                    AppUtils.getString2(R.string.txt_try_not_to_buy_the_goods_for_a_while));
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.adapter.setData(activity.goodsList);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
