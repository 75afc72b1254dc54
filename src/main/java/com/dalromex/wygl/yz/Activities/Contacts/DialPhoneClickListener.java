/*
 * Dialog button listener that opens the phone dialer, prefilled with the merchant's mobile number
 * from the activity's loaded goods detail.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalromex.wygl.yz.R;

class DialPhoneClickListener implements DialogInterface.OnClickListener {

    final LifeServiceDetailNewActivity activity;
    DialPhoneClickListener(LifeServiceDetailNewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.btn_ok:
                // The number is read at click time from goodsDetail, which GoodsDetailCallback2
                // fills in, and is prefixed with tel: to form the dial URI.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.activity.goodsDetail.getMerchantMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
            default:
        }
    }

}
