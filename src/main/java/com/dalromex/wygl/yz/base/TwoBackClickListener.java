/*
 * Click listener that finishes its BaseTwoActivity; initViews attaches it to the header back
 * button.
 */
package com.dalromex.wygl.yz.base;

import android.view.View;

class TwoBackClickListener implements View.OnClickListener {
    final BaseTwoActivity activity;

    TwoBackClickListener(BaseTwoActivity baseTwoActivity) {
        this.activity = baseTwoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
