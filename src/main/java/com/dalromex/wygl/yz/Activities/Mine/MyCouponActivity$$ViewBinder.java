/*
 * Butter Knife entry point for MyCouponActivity: bind returns a MyCouponActivityBinder for the
 * target, finder and source.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MyCouponActivityBinder<>(target, finder, source);
  }
}
