/*
 * Butter Knife entry point for MineNoUseCouponActivity: bind returns a
 * MineNoUseCouponActivityBinder built from the target, finder and source.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MineNoUseCouponActivity$$ViewBinder<T extends MineNoUseCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MineNoUseCouponActivityBinder<>(target, finder, source);
  }
}
