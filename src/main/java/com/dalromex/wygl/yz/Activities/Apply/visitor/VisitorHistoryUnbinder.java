/*
 * Binds VisitorHistoryRecordActivity's listView and llNoKr fields, which HistoryLoadCallback and
 * HistoryRefreshCallback later read, and sets them back to null in unbind. A callback that reaches
 * those fields after unbind finds null, and a second unbind throws IllegalStateException.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

public class VisitorHistoryUnbinder<T extends VisitorHistoryRecordActivity> implements Unbinder {
  protected T target;

  protected VisitorHistoryUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
    target.llNoKr = finder.findRequiredViewAsType(source, R.id.llNoKr, "field 'llNoKr'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.llNoKr = null;

    this.target = null;
  }
}
