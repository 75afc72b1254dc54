/*
 * Fills the list view and the add button of the target on construction and clears both on unbind.
 * It holds the target only between those two calls.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

/**
 * Binds the address list and the add button of AddressManagerActivity.
 */
public class AddressManagerInnerUnbinder<T extends AddressManagerActivity> implements Unbinder {
  protected T target;

  protected AddressManagerInnerUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup throws if its id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnAddAddress = finder.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", Button.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.btnAddAddress = null;

    // Dropping the target makes a second unbind throw IllegalStateException.
    this.target = null;
  }
}
