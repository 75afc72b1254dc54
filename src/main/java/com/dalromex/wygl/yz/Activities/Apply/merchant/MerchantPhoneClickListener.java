/*
 * Dialog button listener for ServiceOrderDetailActivity. When which equals btn_ok, it opens the
 * dialer with the merchant mobile from the activity's loaded order detail; any other value does
 * nothing.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalromex.wygl.yz.R;

class MerchantPhoneClickListener implements DialogInterface.OnClickListener{

    final ServiceOrderDetailActivity activity;

    MerchantPhoneClickListener(ServiceOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.btn_ok:
                // orderDetail is read at click time, so OrderDetailCallback must already have
                // stored it.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.activity.orderDetail.getMerchantMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
