/*
 * Binds the views of the service-order submission screen into ServiceOrderSubmitActivity's fields
 * when constructed, and clears them again in unbind, following ButterKnife's Unbinder pattern. The
 * constructor looks up each id through the Finder against the given source and casts the result to
 * the field's type. unbind nulls the same fields, then the stored target. The two lists must stay
 * in step: a field bound here but not cleared in unbind keeps its view reachable after unbind.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class ServiceOrderSubmitActivityBinding<T extends ServiceOrderSubmitActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that have already been
   * released.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call throws with the quoted field name if the id is missing from
   * source or the view is not of the requested class. So a layout change that drops or retypes one
   * of these views fails at binding time rather than later.
   */
  protected ServiceOrderSubmitActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is independent of the others, so adding a view takes one line here and a
    // matching null assignment in unbind.
    target.tvGoodsName = finder.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.ivReduce = finder.findRequiredViewAsType(source, R.id.ivReduce, "field 'ivReduce'", ImageView.class);
    target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rlAddress = finder.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAppointmentTime = finder.findRequiredViewAsType(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'", TextView.class);
    target.rlAppointmentTime = finder.findRequiredViewAsType(source, R.id.rlAppointmentTime, "field 'rlAppointmentTime'", RelativeLayout.class);
    target.etNote = finder.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    target.tvVouchers = finder.findRequiredViewAsType(source, R.id.tvVouchers, "field 'tvVouchers'", TextView.class);
    target.llVouchers = finder.findRequiredViewAsType(source, R.id.llVouchers, "field 'llVouchers'", LinearLayout.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvReallyPayMoney = finder.findRequiredViewAsType(source, R.id.tvReallyPayMoney, "field 'tvReallyPayMoney'", TextView.class);
    target.tvHaveFavorable = finder.findRequiredViewAsType(source, R.id.tvHaveFavorable, "field 'tvHaveFavorable'", TextView.class);
    target.tvSettlement = finder.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
    target.tvSubtotal = finder.findRequiredViewAsType(source, R.id.tvSubtotal, "field 'tvSubtotal'", TextView.class);
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.tvAbleUseNum = finder.findRequiredViewAsType(source, R.id.tvAbleUseNum, "field 'tvAbleUseNum'", TextView.class);
    target.tvNoUse = finder.findRequiredViewAsType(source, R.id.tvNoUse, "field 'tvNoUse'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivReduce = null;
    target.tvOrderNum = null;
    target.ivAdd = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvPhone = null;
    target.tvAppointmentTime = null;
    target.rlAppointmentTime = null;
    target.etNote = null;
    target.tvVouchers = null;
    target.llVouchers = null;
    target.tvTotalMoney = null;
    target.tvReallyPayMoney = null;
    target.tvHaveFavorable = null;
    target.tvSettlement = null;
    target.tvSubtotal = null;
    target.tvNotice = null;
    target.tvAbleUseNum = null;
    target.tvNoUse = null;

    // Clearing the reference last lets the check above catch a repeated unbind and drops this
    // binder's hold on the activity.
    this.target = null;
  }
}
