/*
 * Fills LifeServiceStoreActivity's name, description and shop photo from a merchant info response.
 * onError and onMerchantError both show the message as a toast and leave the views unchanged.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.MerChantInfoByIdResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * 访问商家信息回调
 */
class StoreInfoCallback extends ResponseCallback<MerChantInfoByIdResponse> {

    final LifeServiceStoreActivity activity;

    StoreInfoCallback(LifeServiceStoreActivity activity) {
        this.activity = activity;
    }

    public void handleMerchantInfo(MerChantInfoByIdResponse merchantInfoByIdResponse) {
        MerChantInfoByIdResponse.ResultBean result = merchantInfoByIdResponse.getResult();
        activity.nameText.setText(result.getMerchantName());
        activity.introduceText.setText(result.getDescription());
        // The avatar image is loaded into shopPhoto through GlideImageLoader2.loadStoreImageFaint,
        // not set directly.
        GlideImageLoader2.loadStoreImageFaint(activity.shopPhoto, result.getAvatarImage());
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onSuccess(MerChantInfoByIdResponse bean) {
        handleMerchantInfo(bean);
    }

}
