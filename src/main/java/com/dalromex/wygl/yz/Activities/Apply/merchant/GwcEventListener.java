package com.dalromex.wygl.yz.Activities.Apply.merchant;

import rx.functions.Action1;

class GwcEventListener implements Action1 {
    final GwcActivity activity;

    GwcEventListener(GwcActivity activity) {
        this.activity = activity;
    }

    public void onGwcEvent(String action) {
        // A cancelled or generated order empties the local list and sets the total and the item
        // count to zero, so settlement reads the cart as empty; CLEAR_GWC_SUCCESS is not handled
        // here.
        if ("CANCEL_ORDER_SUCCESS".equals(action) || "GENERATE_ORDER_SUCCESS".equals(action)) {
            activity.cartItems.clear();
            activity.cartAdapter.notifyDataSetChanged();
            activity.cartAmount = 0.0;
            activity.cartItemCount = 0;
            activity.refreshSettlement();
        }
    }

    @Override
    public void call(Object o) { onGwcEvent((String) o); }
}
