/*
 * Hands ButterKnife binding of an IntegralChargeRecordActivity to a new
 * IntegralChargeRecordBinding built from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class IntegralChargeRecordActivity$$ViewBinder<T extends IntegralChargeRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new IntegralChargeRecordBinding<>(target, finder, source);
    }
}
