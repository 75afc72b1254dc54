/*
 * Opens the phone dialer with the merchant's number from a confirmation dialog on
 * GoodsOrderDetailActivity.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalromex.wygl.yz.R;

class MerchantDialListener implements DialogInterface.OnClickListener {
    final GoodsOrderDetailActivity activity;

    MerchantDialListener(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Only a click whose which equals R.id.btn_ok acts; any other value is ignored.
            // ACTION_DIAL fills in the number without placing the call.
            case R.id.btn_ok:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + activity.orderDetail.getMerchantMobile());
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
        }
    }
}
