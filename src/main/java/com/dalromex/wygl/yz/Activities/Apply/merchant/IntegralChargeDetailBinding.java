/*
 * Butter Knife view binding for the coupon detail screen. The constructor finds each required view
 * by resource id inside the given source and stores it in the matching field of the target
 * activity. unbind sets those fields back to null, so the activity no longer holds the views.
 * Binding must happen after the layout exists, because each lookup is required and Butter Knife
 * raises an error naming the field when a view is missing or has the wrong type. Each instance can
 * be used once: after unbind its target is null.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class IntegralChargeDetailBinding<T extends IntegralChargeDetailActivity> implements Unbinder {
  /**
   * Set to null once unbind has run; this is how a repeated unbind is detected.
   */
  protected T target;

  protected IntegralChargeDetailBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvCouponType = finder.findRequiredViewAsType(source, R.id.tvCouponType, "field 'tvCouponType'", TextView.class);
    target.tvJifen = finder.findRequiredViewAsType(source, R.id.tvJifen, "field 'tvJifen'", TextView.class);
    target.tvCharge = finder.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
    target.tvValidityTime = finder.findRequiredViewAsType(source, R.id.tvValidityTime, "field 'tvValidityTime'", TextView.class);
    target.rlValidityTime = finder.findRequiredViewAsType(source, R.id.rlValidityTime, "field 'rlValidityTime'", RelativeLayout.class);
    target.tvFaceValue = finder.findRequiredViewAsType(source, R.id.tvFaceValue, "field 'tvFaceValue'", TextView.class);
    target.tvFullMoney = finder.findRequiredViewAsType(source, R.id.tvFullMoney, "field 'tvFullMoney'", TextView.class);
    target.llMoney = finder.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.tvUseLimit = finder.findRequiredViewAsType(source, R.id.tvUseLimit, "field 'tvUseLimit'", TextView.class);
    target.tvUseCommunity = finder.findRequiredViewAsType(source, R.id.tvUseCommunity, "field 'tvUseCommunity'", TextView.class);
    target.llLimit = finder.findRequiredViewAsType(source, R.id.llLimit, "field 'llLimit'", LinearLayout.class);
    target.tvUseDirection = finder.findRequiredViewAsType(source, R.id.tvUseDirection, "field 'tvUseDirection'", TextView.class);
    target.ivCouponDetail = finder.findRequiredViewAsType(source, R.id.ivCouponDetail, "field 'ivCouponDetail'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; for example, calling unbind twice during teardown throws
    // IllegalStateException on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponType = null;
    target.tvJifen = null;
    target.tvCharge = null;
    target.tvValidityTime = null;
    target.rlValidityTime = null;
    target.tvFaceValue = null;
    target.tvFullMoney = null;
    target.llMoney = null;
    target.tvUseLimit = null;
    target.tvUseCommunity = null;
    target.llLimit = null;
    target.tvUseDirection = null;
    target.ivCouponDetail = null;

    // Clearing the target last releases this binding's reference to the activity.
    this.target = null;
  }
}
