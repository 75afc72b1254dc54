/*
 * ButterKnife binder for the unused-coupon screen. The constructor finds the required list and
 * empty-state views in source and stores them in the activity's fields. unbind nulls those fields
 * and drops the target.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

public class MineNoUseCouponActivityBinder<T extends MineNoUseCouponActivity> implements Unbinder {
  protected T target;

  protected MineNoUseCouponActivityBinder(T target, Finder finder, Object source) {
    this.target = target;
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.emptyCoupon = finder.findRequiredViewAsType(source, R.id.emptyCoupon, "field 'emptyCoupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // A second unbind, or an unbind after the target is cleared, throws here instead of touching a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.emptyCoupon = null;

    this.target = null;
  }
}
