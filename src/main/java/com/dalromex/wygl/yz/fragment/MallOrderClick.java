/*
 * Opens the order screen on click, building the intent from the shopping mall fragment's context
 * and starting it through that fragment.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Apply.order.OrderActivity;

class MallOrderClick implements View.OnClickListener {
    final ShoppingMallFragment fragment;
    MallOrderClick(ShoppingMallFragment shoppingmallfragment) {
        fragment = shoppingmallfragment;
    }
    public void onClick(View v) {

        fragment.startActivity(new Intent(fragment.getContext(), OrderActivity.class));
    }
}
