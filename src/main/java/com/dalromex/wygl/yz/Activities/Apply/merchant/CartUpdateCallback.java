/*
 * Applies a successful cart save to the cart screen. It stores the server's cart id on the item
 * and moves the activity's payable total, cart total and item count by one unit price, in the
 * direction set by isDelete. It then records the new quantity, redraws the list, recomputes the
 * settlement and posts UPDATE_GWC_SUCCESS on RxBus. All totals live on the GwcActivity instance
 * and are changed in place here.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.AllCartResponse.ResultBean.ApsCartsBean;
import com.dalromex.wygl.yz.Response.apply.mall.SaveCartResponse;
import com.dalromex.wygl.yz.Response.apply.mall.SaveCartResponse.ResultBean;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.Utils.RxBus;

/**
 * 更新购物车的回调
 */
class CartUpdateCallback extends ResponseCallback<SaveCartResponse> {
    final GwcActivity activity;
    final ApsCartsBean cartItem;
    /**
     * The value 1 marks a decrement; any other value is handled as an increment.
     */
    final int isDelete;
    final int quantity;

    CartUpdateCallback(GwcActivity activity,ApsCartsBean cartItem,int isDelete, int quantity) {
        this.activity = activity;
        this.cartItem = cartItem;
        this.isDelete = isDelete;
        this.quantity = quantity;
    }

    @Override
    public void onSuccess(SaveCartResponse response) {
        onCartSaved(response);
    }

    public void onCartSaved(SaveCartResponse response) {
        ResultBean result = response.getResult();
        cartItem.setId(result.getCartId());
        // Only one unit price is added or removed per callback, whatever the quantity field holds.
        double g = UiUtils.parseDoubleSafe(cartItem.getPrice());

        if(isDelete == 1) {
            activity.payableAmount -= g;
            activity.cartAmount -= g;
            // The count stays at zero or above: a count of 0, or any negative count, ends up as 0.
            if(activity.cartItemCount > 0) activity.cartItemCount--;
            else activity.cartItemCount = 0;
            // The stored quantity never goes below zero; for example, quantity -1 is saved as "0".
            if(quantity <= 0) cartItem.setQuantity("0");
            else {cartItem.setQuantity(quantity + "");}
        } else {
            activity.cartItemCount++;
            activity.payableAmount += g;
            activity.cartAmount += g;
            cartItem.setQuantity(quantity + "");

        }

        // The adapter redraw and settlement refresh come after the totals above are updated, so
        // both read the new values.
        activity.cartAdapter.notifyDataSetChanged();
        activity.refreshSettlement();
        RxBus.getInstance().post("UPDATE_GWC_SUCCESS");

    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onError(String err) {

    }
}
