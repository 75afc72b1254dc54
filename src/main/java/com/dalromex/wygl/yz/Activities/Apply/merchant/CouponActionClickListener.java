/*
 * Click handler for the coupon action button; it branches on the detail activity's current
 * couponStatus string.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.R;

class CouponActionClickListener implements View.OnClickListener {
    final IntegralChargeDetailActivity activity;

    CouponActionClickListener(IntegralChargeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only status "5" can lead to an exchange, through the confirmation dialog. "1" and "6"
        // show refusal toasts, and other values are ignored. A null status throws, because a
        // String switch dereferences it.
        switch (activity.couponStatus) {
            case "1":
                ToastUtils.showToast(activity.context, AppUtils.getString2(R.string.txt_you_can_not_exchange_your_points));
                break;
            case "6":
                ToastUtils.showToast(activity.context, AppUtils.getString2(R.string.txt_you_have_reached_the_limit_of_this_coupon));
                break;
            case "5":
                activity.showExchangeDialog();
                break;
        }
    }
}
