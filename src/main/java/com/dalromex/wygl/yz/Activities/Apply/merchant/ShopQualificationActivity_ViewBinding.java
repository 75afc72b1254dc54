/*
 * Binds the five views of the shop qualification screen to fields of ShopQualificationActivity and
 * clears them again in unbind. The lookups are required and typed, so a missing id or a view of
 * another class ends binding with an exception naming the field.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopQualificationActivity_ViewBinding<T extends ShopQualificationActivity> implements Unbinder {
  protected T target;

  protected ShopQualificationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ivBusiness and ivHealth must be RoundedImageViews, or subclasses of it, in the layout for
    // these typed lookups to pass.
    target.ivBusiness = finder.findRequiredViewAsType(source, R.id.ivBusiness, "field 'ivBusiness'", RoundedImageView.class);
    target.ivHealth = finder.findRequiredViewAsType(source, R.id.ivHealth, "field 'ivHealth'", RoundedImageView.class);
    target.rlBusiness = finder.findRequiredViewAsType(source, R.id.rlBusiness, "field 'rlBusiness'", RelativeLayout.class);
    target.llHealth = finder.findRequiredViewAsType(source, R.id.llHealth, "field 'llHealth'", LinearLayout.class);
    target.tvBusinessNum = finder.findRequiredViewAsType(source, R.id.tvBusinessNum, "field 'tvBusinessNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBusiness = null;
    target.ivHealth = null;
    target.rlBusiness = null;
    target.llHealth = null;
    target.tvBusinessNum = null;

    this.target = null;
  }
}
