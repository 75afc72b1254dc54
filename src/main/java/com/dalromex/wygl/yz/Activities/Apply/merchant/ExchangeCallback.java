/*
 * Completes a coupon exchange. It shows where the exchanged item can be found, copies the new
 * status into couponStatus, refreshes the charge button and posts EXCHANGE_SUCCESS on RxBus.
 * ExchangeEventListener turns that message into a reload of the record list.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ExchangeCouponResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 兑换抵用券的回调
 */
class ExchangeCallback extends ResponseCallback<ExchangeCouponResponse> {
    final IntegralChargeDetailActivity activity;

    ExchangeCallback(IntegralChargeDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(ExchangeCouponResponse response) {
        onExchangeSuccess(response);
    }

    public void onExchangeSuccess(ExchangeCouponResponse response) {

        // Types "1" and "2" point the user to the coupon list; every other type points to the mall
        // exchange record. couponType must not be null here.
        if (activity.couponType.equals("1") || activity.couponType.equals("2")) {
            ToastUtils.showToast(activity.context, "兑换成功，可在\"我的抵用券\"中查看");
        } else {
            ToastUtils.showToast(activity.context, "兑换成功，可在商城\"兑换记录\"中查看");
        }

        // Set before updateChargeButton runs. CouponActionClickListener also branches on this
        // field on the next tap.
        activity.couponStatus = response.getResult().getStatus();
        activity.updateChargeButton();
        RxBus.getInstance().post("EXCHANGE_SUCCESS");

    }

    @Override
    public void onMerchantError(String msg) {
        // Shows a fixed retry message instead of the server text.
        ToastUtils.showToast(activity.context, AppUtils.getString2(R.string.txt_the_exchange_failed_please_try_again_later));
    }

    @Override
    public void onError(String err) {
        ToastUtils.showToast(activity.context, err);
    }
}
