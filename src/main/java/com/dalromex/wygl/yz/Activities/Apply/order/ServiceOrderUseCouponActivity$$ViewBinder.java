/*
 * Gives ButterKnife the ViewBinder for ServiceOrderUseCouponActivity; each bind returns a new
 * ServiceOrderUseCouponActivityUnbinder for that target.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceOrderUseCouponActivity$$ViewBinder<T extends ServiceOrderUseCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ServiceOrderUseCouponActivityUnbinder<>(target, finder, source);
  }
}
