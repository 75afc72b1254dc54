/*
 * Binds SearchServiceGoodsActivity's views with ButterKnife. The constructor looks up each view by
 * id and assigns it to a field on the target. unbind sets those fields and the stored target to
 * null. Each field set in the constructor must also be cleared in unbind.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.EmptyGoodsView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

public class SearchServiceGoodsBinding<T extends SearchServiceGoodsActivity> implements Unbinder {
    protected T target;

    protected SearchServiceGoodsBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class, and the quoted field name appears in that error.
        target.etSearchKey = finder.findRequiredViewAsType(source, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
        target.ivSc = finder.findRequiredViewAsType(source, R.id.ivSc, "field 'ivSc'", ImageView.class);
        target.tvCancel = finder.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
        target.emptyGoodsView = finder.findRequiredViewAsType(source, R.id.emptyGoodsView, "field 'emptyGoodsView'", EmptyGoodsView.class);
        target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearchKey = null;
        target.ivSc = null;
        target.tvCancel = null;
        target.listView = null;
        target.emptyGoodsView = null;
        target.root = null;

        this.target = null;
    }
}
