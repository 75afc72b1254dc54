package com.dalromex.wygl.yz.Activities.Apply.repair;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to RepairMainActivityBinding.
 */
public class RepairMainActivity$$ViewBinder<T extends RepairMainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RepairMainActivityBinding<>(target, finder, source);
  }
}
