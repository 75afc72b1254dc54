/*
 * Butter Knife view binding for OneKeyPay2Activity: the constructor looks up six required views in
 * the source and writes them into the target's fields, and unbind nulls those fields and drops the
 * target reference so the views can be released.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class OneKeyPay2ActivityBinding<T extends OneKeyPay2Activity> implements Unbinder {
  protected T target;

  protected OneKeyPay2ActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all six views with these types.
    target.tvwxpay = finder.findRequiredViewAsType(source, R.id.tvwxpay, "field 'tvwxpay'", TextView.class);
    target.rlWXPay = finder.findRequiredViewAsType(source, R.id.rlWXPay, "field 'rlWXPay'", RelativeLayout.class);
    target.tvalipay = finder.findRequiredViewAsType(source, R.id.tvalipay, "field 'tvalipay'", TextView.class);
    target.rlAliPay = finder.findRequiredViewAsType(source, R.id.rlAliPay, "field 'rlAliPay'", RelativeLayout.class);
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvwxpay = null;
    target.rlWXPay = null;
    target.tvalipay = null;
    target.rlAliPay = null;
    target.btnCancel = null;
    target.rlContainer = null;

    this.target = null;
  }
}
