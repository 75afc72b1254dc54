/*
 * Shows how many coupons can be used on the service-order screen by switching three views of
 * ServiceOrderSubmitActivity from the count in the response. Both error handlers are empty, so a
 * failed request leaves these views as they were.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.UseCouponResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class CouponCountCallback extends ResponseCallback<UseCouponResponse> {

    final ServiceOrderSubmitActivity activity;

    CouponCountCallback(ServiceOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UseCouponResponse t) {
        showCouponCount(t);
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onMerchantError(String msg) {
    }

    public void showCouponCount(UseCouponResponse t) {
        int counts = t.getResult().getCounts();
        // A count of zero shows only tvNoUse; any other count, for example 3, hides tvNoUse and
        // shows tvAbleUseNum with 3 formatted into ask_able_use_num. tvVouchers is hidden in both
        // branches.
        if (counts == 0) {
            activity.tvAbleUseNum.setVisibility(View.GONE);
            activity.tvVouchers.setVisibility(View.GONE);
            activity.tvNoUse.setVisibility(View.VISIBLE);
        } else {
            activity.tvNoUse.setVisibility(View.GONE);
            activity.tvVouchers.setVisibility(View.GONE);
            activity.tvAbleUseNum.setVisibility(View.VISIBLE);
            activity.tvAbleUseNum.setText(String.format(AppUtils.getString2(R.string.ask_able_use_num), counts));
        }
    }
}
