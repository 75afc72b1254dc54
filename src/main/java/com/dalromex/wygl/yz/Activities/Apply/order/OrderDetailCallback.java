/*
 * Opens CouponCodeActivity for an order once its detail response arrives. The intent carries the
 * order's goods detail list, goods name, validity date, id and ServerConfig.payTypeA as extras.
 * Generic errors are dropped silently, while merchant errors are shown as a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.dalromex.wygl.yz.Activities.Apply.CouponCodeActivity;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.ArrayList;
import java.util.List;

class OrderDetailCallback extends ResponseCallback<OrderDetailResponse> {
    final OrderActivity activity;
    OrderDetailCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailResponse responseBase) {
        openCouponCode(responseBase);
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    public void openCouponCode(OrderDetailResponse data) {
        OrderDetailResponse.ResultBean result = data.getResult();
        List<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean> goodsOrderDetails = result.getGoodsOrderDetails();
        Intent intent = new Intent(activity, CouponCodeActivity.class);
        Bundle bundle = new Bundle();
        // The cast succeeds only if the list returned at runtime is an ArrayList; any other List
        // implementation throws ClassCastException here, before the activity is started.
        bundle.putParcelableArrayList("goodsOrderDetails", (ArrayList<? extends Parcelable>) goodsOrderDetails);
        intent.putExtras(bundle);
        // These values go in as plain extras, separate from the bundle; putExtras has already
        // merged the bundle, so the new activity receives both sets.
        intent.putExtra("goodsName", result.getGoodsName());
        intent.putExtra("validifyDate", result.getValidifyDate());
        intent.putExtra("orderId", result.getId());
        intent.putExtra("form", ServerConfig.payTypeA);
        activity.startActivity(intent);
    }
}
