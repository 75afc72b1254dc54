/*
 * Delegates ButterKnife binding for OneKeyPay2Activity to OneKeyPay2ActivityBinding, which returns
 * the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to OneKeyPay2ActivityBinding.
 */
public class OneKeyPay2Activity$$ViewBinder<T extends OneKeyPay2Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new OneKeyPay2ActivityBinding<T>(target, finder, source);
  }
}
