/*
 * ButterKnife entry point for OneKeyPayActivity. Each bind call returns a new
 * OneKeyPayActivityBinding built from the target, finder and source, and the caller keeps that
 * object as its Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to OneKeyPayActivityBinding.
 */
public class OneKeyPayActivity$$ViewBinder<T extends OneKeyPayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new OneKeyPayActivityBinding<T>(target, finder, source);
  }
}
