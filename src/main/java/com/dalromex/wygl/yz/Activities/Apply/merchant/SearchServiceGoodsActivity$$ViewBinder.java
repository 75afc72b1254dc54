/*
 * ButterKnife view binder for SearchServiceGoodsActivity; bind hands the target, finder and source
 * to a new SearchServiceGoodsBinding and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchServiceGoodsActivity$$ViewBinder<T extends SearchServiceGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SearchServiceGoodsBinding<>(target, finder, source);
  }
}
