/*
 * Click handler that opens the coupon dialog only when the coupon list loaded by the coupon
 * callback is non-null and non-empty; otherwise the tap does nothing.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

class CouponClickListener implements View.OnClickListener {final MessageCouponActivity activity;
    CouponClickListener(MessageCouponActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if( activity.coupons!=null&& activity.coupons.size()>0) {
            activity.showCouponDialog();
        }
    }
}
