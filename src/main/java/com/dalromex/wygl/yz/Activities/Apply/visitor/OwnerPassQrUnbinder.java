/*
 * Binds OwnerPassQrActivity's ivQRCode and tvRefresh fields to their views at construction and
 * sets them back to null in unbind. The required lookups fail if a view is missing or has another
 * type. Because target is nulled after the first unbind, a second call throws
 * IllegalStateException.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class OwnerPassQrUnbinder<T extends OwnerPassQrActivity> implements Unbinder {
  protected T target;

  protected OwnerPassQrUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivQRCode = finder.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.tvRefresh = finder.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQRCode = null;
    target.tvRefresh = null;

    this.target = null;
  }
}
