/*
 * Binds the repair detail screen's views into RepairDetailActivity's fields and clears them again.
 * The constructor looks up each required view by id in source through ButterKnife's Finder and
 * stores it, typed, in the matching activity field; unbind sets every one of those fields and the
 * stored activity back to null. Calls must come in that order, once each: unbind on a cleared
 * binding throws.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.StarBar;

public class RepairDetailActivityBinding<T extends RepairDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  protected T activity;

  protected RepairDetailActivityBinding(T activity, Finder finder, Object source) {
    this.activity = activity;

    // The quoted text names the field in the error Finder raises when the id is absent from source
    // or the view has another type, so every lookup here must succeed.
    activity.postCode = finder.findRequiredViewAsType(source, R.id.postCode, "field 'postCode'", TextView.class);
    activity.tvCreateDate = finder.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    activity.tvPostContent = finder.findRequiredViewAsType(source, R.id.tvPostContent, "field 'tvPostContent'", TextView.class);
    // AttachmentsCallback later sets this grid visible and feeds its adapter, so it must be bound
    // before attachments arrive.
    activity.gvAttachments = finder.findRequiredViewAsType(source, R.id.gvAttachments, "field 'gvAttachments'", GridView4Conflict.class);
    activity.tvRegionName = finder.findRequiredViewAsType(source, R.id.tvRegionName, "field 'tvRegionName'", TextView.class);
    activity.tvPostAreaType = finder.findRequiredViewAsType(source, R.id.tvPostAreaType, "field 'tvPostAreaType'", TextView.class);
    activity.tvHouse = finder.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    activity.rlHouse = finder.findRequiredViewAsType(source, R.id.rlHouse, "field 'rlHouse'", RelativeLayout.class);
    activity.tvAppointmentDate = finder.findRequiredViewAsType(source, R.id.tvAppointmentDate, "field 'tvAppointmentDate'", TextView.class);
    activity.tvContactNumber = finder.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    activity.tvRepairState = finder.findRequiredViewAsType(source, R.id.tvRepairState, "field 'tvRepairState'", TextView.class);
    activity.tvDealResult = finder.findRequiredViewAsType(source, R.id.tvDealResult, "field 'tvDealResult'", TextView.class);
    activity.starBar = finder.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    activity.tvRatingContent = finder.findRequiredViewAsType(source, R.id.tvRatingContent, "field 'tvRatingContent'", TextView.class);
    activity.llEevaluation = finder.findRequiredViewAsType(source, R.id.llEevaluation, "field 'llEevaluation'", LinearLayout.class);
    activity.btnCommit = finder.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    activity.rlBtnCommit = finder.findRequiredViewAsType(source, R.id.rlBtnCommit, "field 'rlBtnCommit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    // A second unbind fails this check because the first one nulled the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
    activity.postCode = null;
    activity.tvCreateDate = null;
    activity.tvPostContent = null;
    activity.gvAttachments = null;
    activity.tvRegionName = null;
    activity.tvPostAreaType = null;
    activity.tvHouse = null;
    activity.rlHouse = null;
    activity.tvAppointmentDate = null;
    activity.tvContactNumber = null;
    activity.tvRepairState = null;
    activity.tvDealResult = null;
    activity.starBar = null;
    activity.tvRatingContent = null;
    activity.llEevaluation = null;
    activity.btnCommit = null;
    activity.rlBtnCommit = null;

    this.activity = null;
  }
}
