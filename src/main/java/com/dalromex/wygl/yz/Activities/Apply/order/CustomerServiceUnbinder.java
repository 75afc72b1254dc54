/*
 * Butter Knife binding for the customer service screen. The constructor looks up the loading bar
 * and the content layout in source and writes them into the activity, and unbind clears them
 * again.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class CustomerServiceUnbinder<T extends CustomerServiceActivity> implements Unbinder {
    protected T target;

    protected CustomerServiceUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another class, so
        // the layout must contain both views with these types.
        target.proLoading = finder.findRequiredViewAsType(source, R.id.pro_loading, "field 'proLoading'", ProgressBar.class);
        target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.proLoading = null;
        target.llContent = null;

        this.target = null;
    }
}
