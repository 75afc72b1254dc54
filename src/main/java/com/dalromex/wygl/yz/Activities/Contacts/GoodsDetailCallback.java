/*
 * Receives the goods detail for LifeServiceDetailActivity. On success it stores the result in the
 * activity's goods field and only then calls bindGoodsDetail, which takes no argument. General
 * errors and merchant errors both show their message as a toast.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GoodsDetailCallback extends ResponseCallback<GoodsDetailResponse> {
    final LifeServiceDetailActivity activity;

    GoodsDetailCallback(LifeServiceDetailActivity contactGoodsDetailActivity) {
        activity = contactGoodsDetailActivity;
    }

    public void showGoodsDetail(GoodsDetailResponse response) {

        activity.goods = response.getResult();

        activity.bindGoodsDetail();
    }

    @Override
    public void onSuccess(GoodsDetailResponse baseRes) {
        showGoodsDetail(baseRes);
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showToast(activity.context, errorMsg);
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
