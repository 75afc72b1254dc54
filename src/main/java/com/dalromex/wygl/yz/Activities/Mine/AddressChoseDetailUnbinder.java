/*
 * Fills five view fields of the target on construction and clears them on unbind. It holds the
 * target only between those two calls.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

/**
 * Binds the community and house rows and the confirm button of AddressChoseDetailActivity.
 */
public class AddressChoseDetailUnbinder<T extends AddressChoseDetailActivity> implements Unbinder {
  protected T target;

  protected AddressChoseDetailUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup throws if its id is missing from the layout or the view has another type; the
    // quoted string names the field in that error.
    target.tvCommunity = finder.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvHouseCode = finder.findRequiredViewAsType(source, R.id.tvHouseCode, "field 'tvHouseCode'", TextView.class);
    target.rlCommunity = finder.findRequiredViewAsType(source, R.id.rlCommunity, "field 'rlCommunity'", RelativeLayout.class);
    target.rlHouseCode = finder.findRequiredViewAsType(source, R.id.rlHouseCode, "field 'rlHouseCode'", RelativeLayout.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so a field added there must be cleared
    // here as well.
    target.tvCommunity = null;
    target.tvHouseCode = null;
    target.rlCommunity = null;
    target.rlHouseCode = null;
    target.btnConfirm = null;

    // Dropping the target is what makes a second unbind throw IllegalStateException.
    this.target = null;
  }
}
