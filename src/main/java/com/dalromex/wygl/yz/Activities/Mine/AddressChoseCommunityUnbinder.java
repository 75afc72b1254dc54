/*
 * Looks up the list view once on construction. On unbind it clears the view and drops the target,
 * so a second unbind throws.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

/**
 * Binds the community list of AddressChoseCommunityActivity. The view is required, so a layout
 * without it fails when binding.
 */
public class AddressChoseCommunityUnbinder<T extends AddressChoseCommunityActivity> implements Unbinder {
  protected T target;

  protected AddressChoseCommunityUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    // The description string names the field in the error ButterKnife raises when the id is absent
    // or the view is not an XListView.
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
