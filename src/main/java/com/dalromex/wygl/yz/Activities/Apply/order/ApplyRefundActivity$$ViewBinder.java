/*
 * Builds an ApplyRefundActivityUnbinder from the target activity, finder and source, and returns
 * it as the Unbinder for that binding.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ApplyRefundActivityUnbinder<>(target, finder, source);
  }
}
