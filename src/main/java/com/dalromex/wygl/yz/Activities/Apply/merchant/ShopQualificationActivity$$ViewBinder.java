/*
 * Adapts ShopQualificationActivity to ButterKnife's ViewBinder interface; bind hands back the
 * Unbinder that ShopQualificationActivity_ViewBinding creates for the target.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShopQualificationActivity$$ViewBinder<T extends ShopQualificationActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ShopQualificationActivity_ViewBinding<>(target, finder, source);
  }
}
