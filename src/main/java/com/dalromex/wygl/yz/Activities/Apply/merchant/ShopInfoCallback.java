/*
 * Fills ShopStoryActivity's header with the merchant's name, description and avatar. It copies the
 * delivery amount, name, opening hours and business status into static ServerConfig fields. It
 * then decides whether to load the shop detail or show the shop as closed. Errors show their
 * message.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.MerChantInfoByIdResponse;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;

class ShopInfoCallback extends ResponseCallback<MerChantInfoByIdResponse> {
    final ShopStoryActivity activity;

    ShopInfoCallback(ShopStoryActivity activity) {
        this.activity = activity;
    }

    public void showShopInfo(MerChantInfoByIdResponse response) {
        MerChantInfoByIdResponse.ResultBean shopInfo = response.getResult();

        activity.tvShopName.setText(shopInfo.getMerchantName());
        activity.tvShopIntroduce.setText(shopInfo.getDescription());
        GlideImageLoader2.loadStoreImageFaint(activity.shopPhoto, shopInfo.getAvatarImage());

        // These static ServerConfig fields are overwritten on every load, so they hold the most
        // recently opened shop's values.
        ServerConfig.shopDeliveryAmount = shopInfo.getDeliveryAmount();
        ServerConfig.shopName = shopInfo.getMerchantName();
        ServerConfig.shopTimeOneBegin = shopInfo.getShopTimeOneBegin();
        ServerConfig.shopTimeOneEnd = shopInfo.getShopTimeOneEnd();
        ServerConfig.shopTimeTwoBegin = shopInfo.getShopTimeTwoBegin();
        ServerConfig.shopTimeTwoEnd = shopInfo.getShopTimeTwoEnd();
        ServerConfig.shopBusinessStatus = shopInfo.getShopBusinessStatus();

        // Only the status "1" loads the shop detail. Any other value shows the closed state and
        // makes no request.
        if (shopInfo.getShopBusinessStatus().equals("1")) {
            activity.requestShopDetail();
        } else {
            activity.showClosed();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onSuccess(MerChantInfoByIdResponse responseBase) {
        showShopInfo(responseBase);
    }
}
