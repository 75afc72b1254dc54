/*
 * Receives the cart for the order submit screen. The result is stored on the activity, and the
 * cart view is rebuilt from it.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.AllCartResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MerchantLoadCallback extends ResponseCallback<AllCartResponse> {
    final GoodsOrderSubmitActivity activity;

    MerchantLoadCallback(GoodsOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AllCartResponse net_response) {
        handleCartResponse(net_response);
    }

    public void handleCartResponse(AllCartResponse response) {
        // Assigned before refreshCartView, so the refresh runs after the new result is in place.
        activity.cartResult = response.getResult();
        activity.refreshCartView();
    }

    /**
     * A plain error leaves the earlier cart in place with no message, while a merchant error is
     * shown as a toast.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
