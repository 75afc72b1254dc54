/*
 * Handles the point-balance request for IntegralMallActivity. On success it stores the point value
 * on the activity and shows it in tvNumber through the ask_no_content format string. Merchant
 * errors and other errors both show their message as a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.GetIntegralResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GetIntegralCallback extends ResponseCallback<GetIntegralResponse> {
    final IntegralMallActivity activity;

    GetIntegralCallback(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetIntegralResponse response) {
        handleIntegral(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        ToastUtils.showToast(activity.activityContext, errorMsg);
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showToast(activity.activityContext, errorMsg);
    }

    public void handleIntegral(GetIntegralResponse response) {
        // The value goes into activity.point first, and the displayed text is then built from that
        // field rather than from the response.
        activity.point = response.getResult().getPoint();
        activity.tvNumber.setText(String.format
                (AppUtils.getString2(R.string.ask_no_content),activity.point));
    }
}
