/*
 * Opens IntegralChargeDetailActivity for the coupon tapped in IntegralMallActivity's list and
 * passes the coupon's id under the "couponId" extra.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final IntegralMallActivity activity;

    CouponItemClickListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into activity.coupons, which OnlineCouponsCallback
        // also hands to the coupon adapter.
        String couponId = activity.coupons.get(position).getId();
        Intent intent = new Intent(activity.activityContext, IntegralChargeDetailActivity.class);
        intent.putExtra("couponId", couponId);
        activity.startActivity(intent);
    }
}
