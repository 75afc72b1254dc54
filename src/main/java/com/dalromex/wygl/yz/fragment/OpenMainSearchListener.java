/*
 * On each tap on the mall home page, starts MainSearchActivity, building the intent from the
 * fragment's context.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Apply.merchant.MainSearchActivity;

/**
 * Opens the mall search from the mall home page.
 */
class OpenMainSearchListener implements View.OnClickListener {
    final ShoppingMallFragment fragment;

    OpenMainSearchListener(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fragment.startActivity needs the fragment to be attached when the tap arrives.
        fragment.startActivity(new Intent(fragment.getContext(), MainSearchActivity.class));
    }
}
