/*
 * Hands ButterKnife binding of an IntegralMallActivity to a new IntegralMallUnbinder built from
 * the target, finder and source, and returns it.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class IntegralMallActivity$$ViewBinder<T extends IntegralMallActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new IntegralMallUnbinder<>(target, finder, source);
    }
}
