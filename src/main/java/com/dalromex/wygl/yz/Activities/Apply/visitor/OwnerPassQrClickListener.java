/*
 * Forwards each click on the view it is attached to into OwnerPassQrActivity.refreshQrCode.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.view.View;

class OwnerPassQrClickListener implements View.OnClickListener {

    final OwnerPassQrActivity activity;
    OwnerPassQrClickListener(OwnerPassQrActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.refreshQrCode();
    }
}
