/*
 * Butter Knife view binding for OneKeyPayActivity: the constructor looks up nine required views,
 * including the pay-method checkboxes and the pay button, and writes them into the target's
 * fields; unbind nulls every one of them and drops the target reference.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.CircleImageView;

public class OneKeyPayActivityBinding<T extends OneKeyPayActivity> implements Unbinder {
  protected T target;

  protected OneKeyPayActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so this
    // layout must supply a CircleImageView for ivBillIcon and the other eight views with the types
    // given.
    target.ivBillIcon = finder.findRequiredViewAsType(source, R.id.ivBillIcon, "field 'ivBillIcon'", CircleImageView.class);
    target.tvBillNumber = finder.findRequiredViewAsType(source, R.id.tvBillNumber, "field 'tvBillNumber'", TextView.class);
    target.tvBillName = finder.findRequiredViewAsType(source, R.id.tvBillName, "field 'tvBillName'", TextView.class);
    target.ckAliPay = finder.findRequiredViewAsType(source, R.id.ckAliPay, "field 'ckAliPay'", CheckBox.class);
    target.llAliPay = finder.findRequiredViewAsType(source, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
    target.ckWxPay = finder.findRequiredViewAsType(source, R.id.ckWxPay, "field 'ckWxPay'", CheckBox.class);
    target.llWxPay = finder.findRequiredViewAsType(source, R.id.llWxPay, "field 'llWxPay'", LinearLayout.class);
    target.btnPay = finder.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    // In this layout rl_container must be a LinearLayout, while the OneKeyPay2Activity binding
    // expects a RelativeLayout under the same id.
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBillIcon = null;
    target.tvBillNumber = null;
    target.tvBillName = null;
    target.ckAliPay = null;
    target.llAliPay = null;
    target.ckWxPay = null;
    target.llWxPay = null;
    target.btnPay = null;
    target.rlContainer = null;

    this.target = null;
  }
}
