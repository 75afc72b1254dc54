/*
 * Reacts to RxBus strings on GoodsDetailActivity. A cart update reloads the goods detail. A
 * cancelled or generated order, or a cleared cart, resets the local cart to empty.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import rx.functions.Action1;

class GoodsDetailEventListener implements Action1 {
    final GoodsDetailActivity activity;

    GoodsDetailEventListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onGoodsEvent(String action) {
        if ("UPDATE_GWC_SUCCESS".equals(action)) {
            activity.loadGoodsDetail();
        } else if ("CANCEL_ORDER_SUCCESS".equals(action) || "GENERATE_ORDER_SUCCESS".equals(action)
                || "CLEAR_GWC_SUCCESS".equals(action)) {
            // Both counters are zeroed before the empty cart and quantity views are redrawn, so
            // those views show 0.
            activity.cartCount = 0;
            activity.goodsQuantity = 0;
            activity.showEmptyCart();
            activity.updateQuantityView();
        }
    }

    @Override
    public void call(Object o) { onGoodsEvent((String) o); }
}
