/*
 * Opens the message notice screen on click, building the intent from the shopping mall fragment's
 * context and starting it through that fragment.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;

class MallMessageClick implements View.OnClickListener {
    final ShoppingMallFragment fragment;
    MallMessageClick(ShoppingMallFragment shoppingmallfragment) {
        fragment = shoppingmallfragment;
    }

    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), MessageNoticeActivity.class));
    }
}
