/*
 * Butter Knife binding that sets the record screen's XListView field from its layout and clears it
 * on unbind. A second unbind throws IllegalStateException, because the target is already null.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

public class IntegralChargeRecordBinding<T extends IntegralChargeRecordActivity> implements Unbinder {
  protected T target;

  protected IntegralChargeRecordBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This lookup is required: if the layout has no R.id.listView view, binding fails with an
    // error.
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
