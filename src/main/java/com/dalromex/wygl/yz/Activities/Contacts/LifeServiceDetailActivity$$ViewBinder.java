/*
 * Lets ButterKnife bind LifeServiceDetailActivity by returning, for each bind call, a new
 * LifeServiceDetailBinder built from the target, finder and source.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LifeServiceDetailActivity$$ViewBinder<T extends LifeServiceDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new LifeServiceDetailBinder<>(target, finder, source);
  }
}
