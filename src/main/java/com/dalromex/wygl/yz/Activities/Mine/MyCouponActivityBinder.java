/*
 * ButterKnife binder for the coupon screen. The constructor finds the required list, confirm
 * button and empty-state views in source and assigns them to the activity's fields. unbind nulls
 * all three fields and then forgets the target. Because of that ordering, a repeated unbind finds
 * no target and throws instead of clearing twice.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

public class MyCouponActivityBinder<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  protected MyCouponActivityBinder(T target, Finder finder, Object source) {
    this.target = target;
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.emptyCoupon = finder.findRequiredViewAsType(source, R.id.emptyCoupon, "field 'emptyCoupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    // Once target is null the bindings are gone, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.btnConfirm = null;
    target.emptyCoupon = null;

    this.target = null;
  }
}
