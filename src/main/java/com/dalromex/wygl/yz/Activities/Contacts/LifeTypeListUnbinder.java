/*
 * ButterKnife unbinder for LifeTypeListActivity. The constructor finds listView and emptyMallView
 * in the source as required views of the given types and assigns them to the target. unbind sets
 * both fields, and the stored target, back to null.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.EmptyMallView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

/**
 * LifeTypeListActivity绑定类
 */

public class LifeTypeListUnbinder<T extends LifeTypeListActivity> implements Unbinder {
    protected T target;

    protected LifeTypeListUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Find and assign views to the target view fields.
        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
        target.emptyMallView = finder.findRequiredViewAsType(source, R.id.emptyMallView, "field 'emptyMallView'", EmptyMallView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.emptyMallView = null;

        this.target = null;
    }
}
