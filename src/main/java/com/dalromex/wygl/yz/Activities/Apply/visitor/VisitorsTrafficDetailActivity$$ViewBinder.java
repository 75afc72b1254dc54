/*
 * Returns a VisitorsTrafficDetailUnbinder for the activity when its views are bound; that object
 * looks up every view during construction and is kept so the bindings can be cleared later.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VisitorsTrafficDetailActivity$$ViewBinder<T extends VisitorsTrafficDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new VisitorsTrafficDetailUnbinder<T>(target, finder, source);
  }
}
