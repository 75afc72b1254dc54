/*
 * Handles the reply to a first-page goods search for SearchServiceGoodsActivity. It writes the
 * goods into the activity's list and adapter, toggles the empty view, sets isLastPage and ends the
 * pull-to-refresh. Each of the three callbacks ends by calling stopRefresh on the activity's list
 * view.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 异步加载商品
 */
class GoodsLoadCallback extends ResponseCallback<ServiceGoodsResponse> {

    /**
     * The callback writes the activity's goodsList, adapter, emptyGoodsView, isLastPage and
     * listView fields directly.
     */
    final SearchServiceGoodsActivity activity;

    GoodsLoadCallback(SearchServiceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ServiceGoodsResponse bs) {
        onGoodsLoaded(bs);
    }

    public void onGoodsLoaded(ServiceGoodsResponse bs) {
        // getResult is used without a null check, so a successful response must carry a result.
        ServiceGoodsResponse.Result result = bs.getResult();
        // The result replaces goodsList and the rows; an empty one also shows the empty view.
        activity.goodsList = result.getGoods();
        activity.adapter.setData(activity.goodsList);
        activity.adapter.notifyDataSetChanged();
        if (activity.goodsList == null || activity.goodsList.size() == 0) {
            activity.emptyGoodsView.setVisibility(View.VISIBLE);
            ToastUtils.showToast(activity.context, AppUtils.getString2(R.string.txt_try_not_to_buy_the_goods_for_a_while));

        }else {
            activity.emptyGoodsView.setVisibility(View.GONE);
        }
        // Last page is reached when the page index equals the page total, for example page 3 of 3;
        // searchGoods clears the flag.
        if (result.getPageTotal() == result.getPageIndex()) {
            activity.isLastPage = true;
        }
        activity.listView.stopRefresh();
    }

    @Override
    public void onError(String message) {
        // A failed request keeps the rows already shown and only ends the refresh.
        activity.listView.stopRefresh();
    }

    @Override
    public void onMerchantError(String message) {
        activity.listView.stopRefresh();
        ToastUtils.showToast(activity.context, message);
    }
}
