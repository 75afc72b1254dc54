/*
 * Adapts ServiceOrderDetailActivity to the Butter Knife ViewBinder interface; bind builds a
 * ServiceOrderDetailActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceOrderDetailActivity$$ViewBinder<T extends ServiceOrderDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ServiceOrderDetailActivity_ViewBinding<>(target, finder, source);
    }
}
