package com.dalromex.wygl.yz.Activities.Apply.repair;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to RepairEvaluationActivityBinding.
 */
public class RepairEvaluationActivity$$ViewBinder<T extends RepairEvaluationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RepairEvaluationActivityBinding<>(target, finder, source);
  }
}
