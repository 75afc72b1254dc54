/*
 * ButterKnife's binder for RepairDetailActivity: bind passes the target, finder and source to a
 * new RepairDetailActivityBinding and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RepairDetailActivity$$ViewBinder<T extends RepairDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RepairDetailActivityBinding<>(target, finder, source);
  }
}
