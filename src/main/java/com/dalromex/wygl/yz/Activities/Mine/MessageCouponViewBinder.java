/*
 * ButterKnife binder that looks up four required views on the coupon screen by id, assigns them to
 * the screen's fields, and sets them to null again on unbind. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class MessageCouponViewBinder<T extends MessageCouponActivity> implements Unbinder {
  protected T target;

  protected MessageCouponViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name labels the error raised when a required view is missing.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llCheckDetail = finder.findRequiredViewAsType(source, R.id.llCheckDetail, "field 'llCheckDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.llCheckDetail = null;

    this.target = null;
  }
}
