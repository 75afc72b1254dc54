/*
 * Butter Knife binder for IntegralChargeDetailActivity: bind passes target, finder and source to
 * IntegralChargeDetailBinding, which it returns as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class IntegralChargeDetailActivity$$ViewBinder<T extends IntegralChargeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new IntegralChargeDetailBinding<>(target, finder, source);
  }
}
