/*
 * ButterKnife binder for LifeServiceDetailActivity. The constructor finds fifteen views by
 * resource id, casts each to its declared type and stores it in the matching activity field, and
 * unbind sets every one of those fields back to null. Between the two calls the activity's fields
 * point at live views; after unbind they are null.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class LifeServiceDetailBinder<T extends LifeServiceDetailActivity> implements Unbinder {
  protected T target;

  /**
   * source is the object the Finder searches; findRequiredViewAsType throws an exception naming
   * the field if an id is missing or the view has another type.
   */
  protected LifeServiceDetailBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivGoodsPhoto = finder.findRequiredViewAsType(source, R.id.ivGoodsPhoto, "field 'ivGoodsPhoto'", ImageView.class);
    target.tvServiceType = finder.findRequiredViewAsType(source, R.id.tvServiceType, "field 'tvServiceType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAppointment = finder.findRequiredViewAsType(source, R.id.tvAppointment, "field 'tvAppointment'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPosition = finder.findRequiredViewAsType(source, R.id.ivPosition, "field 'ivPosition'", ImageView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivTel = finder.findRequiredViewAsType(source, R.id.ivTel, "field 'ivTel'", ImageView.class);
    target.ivReturn = finder.findRequiredViewAsType(source, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    target.tvGoodContent = finder.findRequiredViewAsType(source, R.id.tvGoodContent, "field 'tvGoodContent'", TextView.class);
    target.tvValidDay = finder.findRequiredViewAsType(source, R.id.tvValidDay, "field 'tvValidDay'", TextView.class);
    target.tvServiceTime = finder.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.tvUseRules = finder.findRequiredViewAsType(source, R.id.tvUseRules, "field 'tvUseRules'", TextView.class);
    target.tvWarmPrompt = finder.findRequiredViewAsType(source, R.id.tvWarmPrompt, "field 'tvWarmPrompt'", TextView.class);
    // llImgGroup is a LinearLayout container, unlike the other fields, which are single TextViews
    // or ImageViews.
    target.llImgGroup = finder.findRequiredViewAsType(source, R.id.llImgGroup, "field 'llImgGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsPhoto = null;
    target.tvServiceType = null;
    target.tvPrice = null;
    target.tvAppointment = null;
    target.tvName = null;
    target.ivPosition = null;
    target.tvAddress = null;
    target.ivTel = null;
    target.ivReturn = null;
    target.tvGoodContent = null;
    target.tvValidDay = null;
    target.tvServiceTime = null;
    target.tvUseRules = null;
    target.tvWarmPrompt = null;
    target.llImgGroup = null;

    // Clearing target also means the binder no longer holds the activity.
    this.target = null;
  }
}
