/*
 * On each tap on the mall home page, starts DrinkWaterDistributionActivity, building the intent
 * from the fragment's context.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Apply.merchant.DrinkWaterDistributionActivity;

/**
 * Opens the drinking water delivery screen from the mall home page.
 */
class OpenDrinkWaterListener implements View.OnClickListener {
    final ShoppingMallFragment fragment;

    OpenDrinkWaterListener(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fragment.startActivity needs the fragment to be attached when the tap arrives.
        fragment.startActivity(new Intent(fragment.getContext(), DrinkWaterDistributionActivity.class));
    }
}
