/*
 * Loads the goods detail for GoodsDetailActivity. On success it stores the returned item and binds
 * it to the screen. A merchant error shows its message, and a general error is ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GoodsDetailCallback extends ResponseCallback<GoodsDetailResponse> {
    final GoodsDetailActivity activity;

    GoodsDetailCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void showGoodsDetail(GoodsDetailResponse response) {
        // goodsBean is stored on the activity before binding, because GoodsCartSaveCallback later
        // writes the cart id and quantity into it.
        activity.goodsBean = response.getResult();
        activity.bindGoodsDetail(activity.goodsBean);
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onError(String msg) {
        // do nothing
    }

    @Override
    public void onSuccess(GoodsDetailResponse responseBase) {
        showGoodsDetail(responseBase);
    }
}
