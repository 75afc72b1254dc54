package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

/**
 * Binds the visitor pass form's views into the activity's fields; each lookup throws if the layout
 * lacks that id.
 */
public class VisitorsTrafficActivity$$ActivityUnbinder<T extends VisitorsTrafficActivity> implements Unbinder {
  protected T target;

  protected VisitorsTrafficActivity$$ActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivSelectHouseId = finder.findRequiredViewAsType(source, R.id.ivSelectHouseId, "field 'ivSelectHouseId'", ImageView.class);
    target.etFloorNum = finder.findRequiredViewAsType(source, R.id.etFloorNum, "field 'etFloorNum'", EditText.class);
    target.rlHouse = finder.findRequiredViewAsType(source, R.id.rlHouse, "field 'rlHouse'", RelativeLayout.class);
    target.tvCommunity = finder.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvHouse = finder.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.rlVisitPurpose = finder.findRequiredViewAsType(source, R.id.rlVisitPurpose, "field 'rlVisitPurpose'", RelativeLayout.class);
    target.tvVisitPurposeHint = finder.findRequiredViewAsType(source, R.id.tvVisitPurposeHint, "field 'tvVisitPurposeHint'", TextView.class);
    target.tvVisitPurpose = finder.findRequiredViewAsType(source, R.id.tvVisitPurpose, "field 'tvVisitPurpose'", TextView.class);
    target.rlStartTime = finder.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    target.tvStartTimeHint = finder.findRequiredViewAsType(source, R.id.tvStartTimeHint, "field 'tvStartTimeHint'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.rlEndTime = finder.findRequiredViewAsType(source, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
    target.tvEndTimeHint = finder.findRequiredViewAsType(source, R.id.tvEndTimeHint, "field 'tvEndTimeHint'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIDCard = finder.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", EditText.class);
    target.tvMale = finder.findRequiredViewAsType(source, R.id.tvMale, "field 'tvMale'", TextView.class);
    target.tvFemale = finder.findRequiredViewAsType(source, R.id.tvFemale, "field 'tvFemale'", TextView.class);
    target.etUseTime = finder.findRequiredViewAsType(source, R.id.etUseTime, "field 'etUseTime'", EditText.class);
    target.tvDrive = finder.findRequiredViewAsType(source, R.id.tvDrive, "field 'tvDrive'", TextView.class);
    target.tvNoDrive = finder.findRequiredViewAsType(source, R.id.tvNoDrive, "field 'tvNoDrive'", TextView.class);
    target.rlCarNum = finder.findRequiredViewAsType(source, R.id.rlCarNum, "field 'rlCarNum'", RelativeLayout.class);
    target.etCarID = finder.findRequiredViewAsType(source, R.id.etCarID, "field 'etCarID'", EditText.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvDriveHint = finder.findRequiredViewAsType(source, R.id.tvDriveHint, "field 'tvDriveHint'", TextView.class);
    target.llKeyRecord = finder.findRequiredViewAsType(source, R.id.llKeyRecord, "field 'llKeyRecord'", LinearLayout.class);
    target.llVisitorRecord = finder.findRequiredViewAsType(source, R.id.llVisitorRecord, "field 'llVisitorRecord'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.llContent = null;
    target.ivSelectHouseId = null;
    target.etFloorNum = null;
    target.rlHouse = null;
    target.tvCommunity = null;
    target.tvHouse = null;
    target.rlVisitPurpose = null;
    target.tvVisitPurposeHint = null;
    target.tvVisitPurpose = null;
    target.rlStartTime = null;
    target.tvStartTimeHint = null;
    target.tvStartTime = null;
    target.rlEndTime = null;
    target.tvEndTimeHint = null;
    target.tvEndTime = null;
    target.etName = null;
    target.etPhone = null;
    target.etIDCard = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.etUseTime = null;
    target.tvDrive = null;
    target.tvNoDrive = null;
    target.rlCarNum = null;
    target.etCarID = null;
    target.btnConfirm = null;
    target.scrollView = null;
    target.tvDriveHint = null;
    target.llKeyRecord = null;
    target.llVisitorRecord = null;

    this.target = null;
  }
}
