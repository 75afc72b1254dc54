/*
 * ButterKnife binder for LifeServiceDetailNewActivity: bind gives target, finder and source to a
 * new LifeServiceDetailNewActivityUnbinder and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to LifeServiceDetailNewActivityUnbinder.
 */
public class LifeServiceDetailNewActivity$$ViewBinder<T extends LifeServiceDetailNewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new LifeServiceDetailNewActivityUnbinder<T>(target, finder, source);
  }
}
