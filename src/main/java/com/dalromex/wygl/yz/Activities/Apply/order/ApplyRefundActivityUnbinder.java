/*
 * Fills nine view fields of an ApplyRefundActivity by resource id when it is constructed and sets
 * them back to null in unbind, after which the binder holds no target.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;

public class ApplyRefundActivityUnbinder<T extends ApplyRefundActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which fails when the view is absent or
   * of another type. The quoted field name goes into that error message.
   */
  protected ApplyRefundActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewForScrollView.class);
    target.tvRefundMoney = finder.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'tvRefundMoney'", TextView.class);
    target.listViewCheckBox = finder.findRequiredViewAsType(source, R.id.listViewCheckBox, "field 'listViewCheckBox'", ListViewForScrollView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvStrNum = finder.findRequiredViewAsType(source, R.id.tvStrNum, "field 'tvStrNum'", TextView.class);
    target.tvApplyRefund = finder.findRequiredViewAsType(source, R.id.tvApplyRefund, "field 'tvApplyRefund'", TextView.class);
    target.llScreen = finder.findRequiredViewAsType(source, R.id.llScreen, "field 'llScreen'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llRootView = finder.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.tvRefundMoney = null;
    target.listViewCheckBox = null;
    target.etContent = null;
    target.tvStrNum = null;
    target.tvApplyRefund = null;
    target.llScreen = null;
    target.scrollView = null;
    target.llRootView = null;

    // Dropping the reference lets the activity be collected and marks the binder as spent.
    this.target = null;
  }
}
