/*
 * Network callback for the goods detail request. A successful response's result is stored on the
 * activity and the page is bound from it, while either kind of error shows its message as a toast.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GoodsDetailCallback2 extends ResponseCallback<GoodsDetailResponse> {
    final LifeServiceDetailNewActivity activity;

    GoodsDetailCallback2(LifeServiceDetailNewActivity activity) {
        this.activity = activity;
    }

    public void handleDetail(GoodsDetailResponse response) {
        // Assigned first so goodsDetail is already set when bindGoodsDetail runs; the dial
        // listener also reads it later.
        this.activity.goodsDetail = response.getResult();
        this.activity.bindGoodsDetail();
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(this.activity.context, message);
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(this.activity.context, message);
    }

    @Override
    public void onSuccess(GoodsDetailResponse response) {
        this.handleDetail(response);
    }
}
