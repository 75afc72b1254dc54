/*
 * Returns the ButterKnife unbinder for GoodsDetailActivity. bind passes the target, the finder and
 * the source into a new GoodsDetailBinding.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GoodsDetailActivity$$ViewBinder<T extends com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new GoodsDetailBinding<>(target, finder, source);
  }
}
