/*
 * Binds views for an AddressManagerActivity by passing the target, finder and source into a new
 * AddressManagerInnerUnbinder and returning it.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new AddressManagerInnerUnbinder<>(target, finder, source);
  }
}
