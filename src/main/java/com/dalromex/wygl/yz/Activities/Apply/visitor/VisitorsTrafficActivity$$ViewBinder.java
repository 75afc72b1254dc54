/*
 * Butter Knife view binder whose bind call returns a new VisitorsTrafficActivity$$ActivityUnbinder
 * built from the target, the finder and the source.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VisitorsTrafficActivity$$ViewBinder<T extends VisitorsTrafficActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new VisitorsTrafficActivity$$ActivityUnbinder<>(target, finder, source);
  }
}
