/*
 * Returns the ButterKnife unbinder for DistributionEvaluationActivity. bind passes the target
 * activity, the finder and the view source into a new DistributionEvaluationUnbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DistributionEvaluationActivity$$ViewBinder<T extends com.dalromex.wygl.yz.Activities.Apply.merchant.DistributionEvaluationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DistributionEvaluationUnbinder<>(target, finder, source);
  }
}
