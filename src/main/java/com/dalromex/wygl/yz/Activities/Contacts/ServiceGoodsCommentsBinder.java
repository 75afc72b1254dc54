/*
 * ButterKnife binder for ServiceGoodsCommentsActivity. The constructor finds the rounded image,
 * star bar and two text views by resource id and stores them in the activity's fields, and unbind
 * clears those fields and its own target.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceGoodsCommentsBinder<T extends ServiceGoodsCommentsActivity> implements Unbinder {
  protected T target;

  protected ServiceGoodsCommentsBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The layout must use RoundedImageView for this id, or the typed lookup throws.
    target.ivMall = finder.findRequiredViewAsType(source, R.id.ivMall, "field 'ivMall'", RoundedImageView.class);
    target.starBar = finder.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMall = null;
    target.starBar = null;
    target.tvGrade = null;
    target.tvName = null;

    this.target = null;
  }
}
