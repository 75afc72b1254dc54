/*
 * ButterKnife binder for OwnerPassQrActivity: bind creates an OwnerPassQrUnbinder for the target,
 * finder and source and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to OwnerPassQrUnbinder.
 */
public class OwnerPassQrActivity$$ViewBinder<T extends OwnerPassQrActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new OwnerPassQrUnbinder<T>(target, finder, source);
  }
}
