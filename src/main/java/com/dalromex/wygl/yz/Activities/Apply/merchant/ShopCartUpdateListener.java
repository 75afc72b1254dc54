/*
 * Copies the quantity and total amount from a posted GwcPostModel into ShopStoryActivity's cart
 * fields. It then redraws the cart.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Entities.GwcPostModel;

import rx.functions.Action1;

class ShopCartUpdateListener implements Action1 {
    final ShopStoryActivity activity;

    ShopCartUpdateListener(ShopStoryActivity activity) {
        this.activity = activity;
    }

    public void onCartUpdated(GwcPostModel gwcPostModel) {
        activity.cartCount = gwcPostModel.getQuantity();
        activity.cartTotal = gwcPostModel.getTotalAmount();
        activity.refreshCart();
    }

    @Override
    public void call(Object o) { onCartUpdated((GwcPostModel) o); }
}
