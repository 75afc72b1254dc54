package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding hook for AddressChoseDetailActivity: bind passes target, finder and source to a new
 * AddressChoseDetailUnbinder and returns it.
 */
public class AddressChoseDetailActivity$$ViewBinder<T extends com.dalromex.wygl.yz.Activities.Mine.AddressChoseDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new com.dalromex.wygl.yz.Activities.Mine.AddressChoseDetailUnbinder<>(target, finder, source);
  }
}
