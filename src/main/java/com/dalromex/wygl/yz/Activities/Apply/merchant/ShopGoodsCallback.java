/*
 * Reads a merchant's goods reply for ShopStoryActivity and updates the cart count, cart total and
 * delivery fee from it. A merchant error shows its message, and a general error is ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.MerchantGoodsResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ShopGoodsCallback extends ResponseCallback<MerchantGoodsResponse> {
    final ShopStoryActivity activity;

    ShopGoodsCallback(ShopStoryActivity activity) {
        this.activity = activity;
    }

    public void showShopGoods(MerchantGoodsResponse response) {
        MerchantGoodsResponse.ResultBean merchantGoods = response.getResult();

        // When the reply has no goods groups, the cart count, total and delivery fee all keep
        // their previous values.
        if (merchantGoods.getApsGoodsGroups().size() > 0) {
            activity.cartCount = UiUtils.parseIntOrZero(merchantGoods.getCartQuantity());
            activity.cartTotal = UiUtils.parseDoubleSafe(merchantGoods.getCartAmount());

            activity.updateDeliveryFee(merchantGoods.getDeliveryFee());
        }
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onError(String msg) {
        // do nothing
    }

    @Override
    public void onSuccess(MerchantGoodsResponse responseBase) {
        showShopGoods(responseBase);
    }
}
