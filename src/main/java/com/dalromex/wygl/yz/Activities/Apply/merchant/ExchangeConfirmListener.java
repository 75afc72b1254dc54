/*
 * Dialog listener that asks IntegralChargeDetailActivity to exchange the coupon once the user
 * confirms.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    final IntegralChargeDetailActivity activity;

    ExchangeConfirmListener(IntegralChargeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Only the R.id.btn_ok value starts the exchange; any other value is ignored.
            case R.id.btn_ok:
                activity.exchangeCoupon();
                break;
        }
    }
}
