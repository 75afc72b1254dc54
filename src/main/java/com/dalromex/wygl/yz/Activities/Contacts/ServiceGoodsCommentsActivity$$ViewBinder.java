/*
 * ButterKnife ViewBinder for ServiceGoodsCommentsActivity. bind hands the work to
 * ServiceGoodsCommentsBinder and returns it as the Unbinder.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceGoodsCommentsActivity$$ViewBinder<T extends ServiceGoodsCommentsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new ServiceGoodsCommentsBinder<>(target, finder, source);
    }
}
