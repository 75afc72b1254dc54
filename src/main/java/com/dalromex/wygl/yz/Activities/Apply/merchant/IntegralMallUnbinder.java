/*
 * Binds the six required views of IntegralMallActivity into its fields when constructed and
 * releases them in unbind. The constructor must run before the activity touches those fields.
 * unbind may run only once, because it clears target and a repeat call throws
 * IllegalStateException.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.GridView4Conflict;

public class IntegralMallUnbinder<T extends IntegralMallActivity> implements Unbinder {
  protected T target;

  protected IntegralMallUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A view absent from the layout, or not of the stated class, makes findRequiredViewAsType
    // throw with the quoted field name in the message.
    target.ivReturn = finder.findRequiredViewAsType(source, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.llIntegral = finder.findRequiredViewAsType(source, R.id.llIntegral, "field 'llIntegral'", LinearLayout.class);
    target.llChargeRecord = finder.findRequiredViewAsType(source, R.id.llChargeRecord, "field 'llChargeRecord'", LinearLayout.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView4Conflict.class);
    target.llCoupon = finder.findRequiredViewAsType(source, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the activity object itself lingers.
    target.ivReturn = null;
    target.tvNumber = null;
    target.llIntegral = null;
    target.llChargeRecord = null;
    target.gridView = null;
    target.llCoupon = null;

    this.target = null;
  }
}
