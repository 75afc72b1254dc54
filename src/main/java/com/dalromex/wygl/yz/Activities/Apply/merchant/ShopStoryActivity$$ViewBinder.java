/*
 * Adapts ShopStoryActivity to ButterKnife's ViewBinder; bind returns the Unbinder built by
 * ShopStoryActivity_ViewBinding for the target.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShopStoryActivity$$ViewBinder<T extends ShopStoryActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ShopStoryActivity_ViewBinding<>(target, finder, source);
  }
}
