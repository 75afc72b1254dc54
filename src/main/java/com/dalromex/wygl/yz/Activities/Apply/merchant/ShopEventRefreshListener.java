/*
 * Re-requests ShopStoryActivity's shop detail when a cart update, cancelled or generated order, or
 * cleared cart is announced on RxBus. Any other string is ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import rx.functions.Action1;

class ShopEventRefreshListener implements Action1 {
    final ShopStoryActivity activity;

    ShopEventRefreshListener(ShopStoryActivity activity) {
        this.activity = activity;
    }

    public void onCartEvent(String action) {
        if ("UPDATE_GWC_SUCCESS".equals(action) || "CANCEL_ORDER_SUCCESS".equals(action)
                || "GENERATE_ORDER_SUCCESS".equals(action) || "CLEAR_GWC_SUCCESS".equals(action)) {
            activity.requestShopDetail();
        }
    }

    @Override
    public void call(Object o) { onCartEvent((String) o); }
}
