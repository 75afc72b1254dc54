package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding hook for AddressChoseCommunityActivity: bind passes target, finder and source to a new
 * AddressChoseCommunityUnbinder and returns it.
 */
public class AddressChoseCommunityActivity$$ViewBinder<T extends com.dalromex.wygl.yz.Activities.Mine.AddressChoseCommunityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new com.dalromex.wygl.yz.Activities.Mine.AddressChoseCommunityUnbinder<>(target, finder, source);
  }
}
