/*
 * Binds views for an AddressEditOrAddActivity by passing the target, finder and source into a new
 * AddressEditOrAddInnerUnbinder and returning it.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AddressEditOrAddActivity$$ViewBinder<T extends AddressEditOrAddActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new AddressEditOrAddInnerUnbinder<>(target, finder, source);
    }
}
