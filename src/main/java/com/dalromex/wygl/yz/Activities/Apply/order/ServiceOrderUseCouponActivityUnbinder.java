/*
 * Butter Knife binding for the coupon picking screen. The constructor stores emptyCoupon and
 * listView from source into the activity, where CouponListCallback toggles them, and unbind clears
 * them.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class ServiceOrderUseCouponActivityUnbinder<T extends ServiceOrderUseCouponActivity> implements Unbinder {
    protected T target;

    protected ServiceOrderUseCouponActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.emptyCoupon = finder.findRequiredViewAsType(source, R.id.emptyCoupon, "field 'emptyCoupon'", LinearLayout.class);
        // Both lookups are required, so a missing id or a wrong view class throws when binding.
        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.emptyCoupon = null;
        target.listView = null;

        this.target = null;
    }
}
