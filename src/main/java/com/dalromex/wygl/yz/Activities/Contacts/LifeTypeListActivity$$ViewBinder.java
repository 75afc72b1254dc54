/*
 * ButterKnife ViewBinder for LifeTypeListActivity. bind builds a LifeTypeListUnbinder, which looks
 * up the views in its constructor, and returns that unbinder.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * LifeTypeListActivity绑定类
 */

public class LifeTypeListActivity$$ViewBinder<T extends LifeTypeListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new LifeTypeListUnbinder<>(target, finder, source);
    }
}
