/*
 * Pair of callbacks used by CouponAdapter2, which passes the tapped row's position.
 */
package com.dalromex.wygl.yz.ui.adapter;

/**
 * Told when a coupon row's tick box is ticked or unticked.
 */
public interface CouponCheckListener {
    void onCouponChecked(int position);

    void onCouponUnchecked(int position);
}
