/*
 * Confirm action that opens the phone dialer with the given number filled in. ACTION_DIAL only
 * fills the dialer and places no call.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Intent;
import android.net.Uri;

import com.dalromex.wygl.yz.dialog.OnConfirmListener;

/**
 * 拨打电话 事件
 */
class DialPhoneAction implements OnConfirmListener {

    final String phone;
    final ServiceOrderDetailActivity activity;

    DialPhoneAction(ServiceOrderDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onConfirm() {
        // The number goes after the tel: scheme as given, with no formatting or checks here.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
