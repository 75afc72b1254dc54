/*
 * Handles the reply to a clear-cart request. On success it shows a confirmation toast, posts
 * CLEAR_GWC_SUCCESS on RxBus for other subscribers and closes the cart activity. A merchant-side
 * error is shown as a toast with the server message.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 清空购物车的回调
 */
class ClearCartCallback extends ResponseCallback<CommonResponse> {
    final GwcActivity activity;

    ClearCartCallback(GwcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        onCleared(response);
    }

    public void onCleared(CommonResponse response) {
        activity.showToast(AppUtils.getString2(R.string.txt_gwc_clean_success));
        RxBus.getInstance().post("CLEAR_GWC_SUCCESS");
        // Finishing comes after the toast and the broadcast, so both are issued before the screen
        // closes.
        activity.finish();
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onError(String err) {

    }
}
