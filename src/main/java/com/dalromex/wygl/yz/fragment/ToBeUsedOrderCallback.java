/*
 * Handles an order detail response for the to-be-used order fragment. It opens the coupon code
 * screen with the order's goods details, goods name, validity date and id. Merchant errors are
 * shown as a toast; other errors are ignored.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.dalromex.wygl.yz.Activities.Apply.CouponCodeActivity;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.ArrayList;
import java.util.List;

class ToBeUsedOrderCallback extends ResponseCallback<OrderDetailResponse> {
    final ToBeUsedOrderFragment fragment;
    ToBeUsedOrderCallback(ToBeUsedOrderFragment tobeusedorderfragment) {
        fragment = tobeusedorderfragment;
    }

    public void openCouponCode(OrderDetailResponse response) {
        OrderDetailResponse.ResultBean resultBean = response.getResult();
        List goodsOrderDetails = resultBean.getGoodsOrderDetails();
        Intent intent = new Intent(fragment.getActivity(), CouponCodeActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the goods detail list to be an ArrayList. The list travels inside a
        // Bundle as a parcelable array list under goodsOrderDetails.
        bundle.putParcelableArrayList("goodsOrderDetails", (ArrayList)goodsOrderDetails);
        intent.putExtras(bundle);
        intent.putExtra("goodsName", resultBean.getGoodsName());
        intent.putExtra("validifyDate", resultBean.getValidifyDate());
        intent.putExtra("orderId", resultBean.getId());
        // The form extra is set to ServerConfig.payTypeA, the same value for every order.
        intent.putExtra("form", ServerConfig.payTypeA);
        fragment.startActivity(intent);
    }

    public void onError(String message) {
    }

    public void onMerchantError(String message) {
        ToastUtils.showToast(fragment.getContext(), message);
    }

    public void onSuccess(OrderDetailResponse responseBase) {
        openCouponCode(responseBase);
    }
}
