/*
 * ButterKnife binder for VisitorHistoryRecordActivity: bind gives target, finder and source to a
 * new VisitorHistoryUnbinder and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to VisitorHistoryUnbinder.
 */
public class VisitorHistoryRecordActivity$$ViewBinder<T extends VisitorHistoryRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new VisitorHistoryUnbinder<T>(target, finder, source);
  }
}
