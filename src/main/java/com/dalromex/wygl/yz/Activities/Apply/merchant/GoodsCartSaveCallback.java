/*
 * Applies the server's reply to a cart change made on GoodsDetailActivity. On success it copies
 * the cart amount and id into the activity, sets the item's cart quantity and adjusts cartCount
 * according to mode. It then redraws the views and publishes UPDATE_GWC_SUCCESS. On either kind of
 * error it reverses the local goodsQuantity change, re-enables clicks and shows the message.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SaveCartResponse;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GoodsCartSaveCallback extends ResponseCallback<SaveCartResponse> {
    final GoodsDetailActivity activity;
    final int mode;

    GoodsCartSaveCallback(GoodsDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onCartSaved(SaveCartResponse response) {
        SaveCartResponse.ResultBean cart = response.getResult();
        activity.totalAmount = cart.getCartAmount();
        activity.goodsBean.setCartId(cart.getCartId());
        // mode 4 removes one item, any other mode adds one
        if (mode == 4) {
            // A quantity of zero or less is stored as "0". For example, -1 becomes "0", while 2
            // becomes "2".
            if (activity.goodsQuantity <= 0) {
                activity.goodsBean.setCartQuantity("0");
            } else {
                activity.goodsBean.setCartQuantity(activity.goodsQuantity + "");
            }
            // cartCount is floored at 0: a count of 0 stays 0 instead of becoming -1.
            if (activity.cartCount > 0) {
                activity.cartCount = activity.cartCount - 1;
            } else {
                activity.cartCount = 0;
            }

        } else {
            activity.goodsBean.setCartQuantity(activity.goodsQuantity + "");
            activity.cartCount = activity.cartCount + 1;
        }

        // Both views are refreshed only after totalAmount, cartId, quantity and cartCount are all
        // updated, so they show the new values.
        activity.updateQuantityView();
        activity.refreshCartView();
        RxBus.getInstance().publish("UPDATE_GWC_SUCCESS");
    }


    @Override
    public void onMerchantError(String msg) {
        // canClick is set back to true so the user can try the change again after a failure.
        activity.canClick = true;
        // undo the local quantity change
        if (mode == 5) {
            // Mode 5 is reverted by decrementing and every other mode by incrementing. For
            // example, a quantity of 3 after a mode-5 change returns to 2.
            activity.goodsQuantity--;
        } else {
            activity.goodsQuantity++;
        }

        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onError(String msg) {
        // recover the same way as after a rejected change
        onMerchantError(msg);
    }

    @Override
    public void onSuccess(SaveCartResponse responseBase) {
        onCartSaved(responseBase);
    }
}
