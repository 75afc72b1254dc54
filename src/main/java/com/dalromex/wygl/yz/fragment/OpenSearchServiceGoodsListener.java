/*
 * On each tap on the service home page, starts SearchServiceGoodsActivity, building the intent
 * from the fragment's context.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Apply.merchant.SearchServiceGoodsActivity;

/**
 * Opens the service goods search from the service home page.
 */
class OpenSearchServiceGoodsListener implements View.OnClickListener {
    final ServiceMainFragment fragment;

    OpenSearchServiceGoodsListener(ServiceMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fragment.startActivity needs the fragment to be attached when the tap arrives.
        fragment.startActivity(new Intent(fragment.getContext(), SearchServiceGoodsActivity.class));
    }
}
