/*
 * ButterKnife entry point for MySetActivity. Each bind call returns a new MySetActivityBinder
 * built from the target, finder and source.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder that passes binding to MySetActivityBinder.
 */
public class MySetActivity$$ViewBinder<T extends MySetActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MySetActivityBinder<>(target, finder, source);
  }
}
