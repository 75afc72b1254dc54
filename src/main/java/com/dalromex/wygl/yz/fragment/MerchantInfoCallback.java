/*
 * Handles the merchant reply for the shop detail page. A non-null result is stored on merchantInfo
 * and then bound, while a null result leaves the page as it was. Merchant errors are shown as
 * toasts, and other errors are ignored.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.apply.mall.MerChantInfoByIdResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Stores the merchant's details on the detail page and binds them.
 */
class MerchantInfoCallback extends ResponseCallback<MerChantInfoByIdResponse> {
    final ShopDetailFragment fragment;

    MerchantInfoCallback(ShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MerChantInfoByIdResponse response) {
        if (response.getResult() == null) {
            return;
        }
        // Stored first, so merchantInfo already holds these details while bindMerchantInfo runs.
        fragment.merchantInfo = response.getResult();
        fragment.bindMerchantInfo(fragment.merchantInfo);
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(fragment.getContext(), message);
    }
}
