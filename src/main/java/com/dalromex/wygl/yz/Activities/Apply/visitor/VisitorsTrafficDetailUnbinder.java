/*
 * Binds all eighteen view fields of VisitorsTrafficDetailActivity at construction, one required
 * lookup per layout id. unbind sets each of them back to null and then drops the stored target.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

public class VisitorsTrafficDetailUnbinder<T extends VisitorsTrafficDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards; unbind uses this to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Every lookup runs at once, so a layout that lacks one of these ids, or holds that id on a view
   * of another type, fails here, not on first use. Each string argument names its field in that
   * failure's message.
   */
  protected VisitorsTrafficDetailUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivQRCode = finder.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.tvOneMore = finder.findRequiredViewAsType(source, R.id.tvOneMore, "field 'tvOneMore'", TextView.class);
    target.rlVisitorRecord = finder.findRequiredViewAsType(source, R.id.rlVisitorRecord, "field 'rlVisitorRecord'", RelativeLayout.class);
    target.tvCommunity = finder.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvHouse = finder.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvPhoneNumber = finder.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvIDCard = finder.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    target.tvVisitPurpose = finder.findRequiredViewAsType(source, R.id.tvVisitPurpose, "field 'tvVisitPurpose'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvUseTime = finder.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    target.tvDrive = finder.findRequiredViewAsType(source, R.id.tvDrive, "field 'tvDrive'", TextView.class);
    target.tvCarNum = finder.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    target.tvFloorNum = finder.findRequiredViewAsType(source, R.id.tvFloorNum, "field 'tvFloorNum'", TextView.class);
    target.rlIsDrive = finder.findRequiredViewAsType(source, R.id.rlIsDrive, "field 'rlIsDrive'", LinearLayout.class);
    target.rlShare = finder.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
  }

  /**
   * After this call the activity holds no view references, and any later use of these fields, for
   * example in fillViews or onClick, throws NullPointerException.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQRCode = null;
    target.tvOneMore = null;
    target.rlVisitorRecord = null;
    target.tvCommunity = null;
    target.tvHouse = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhoneNumber = null;
    target.tvIDCard = null;
    target.tvVisitPurpose = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvUseTime = null;
    target.tvDrive = null;
    target.tvCarNum = null;
    target.tvFloorNum = null;
    target.rlIsDrive = null;
    target.rlShare = null;

    // Cleared last, so the check above catches every later call.
    this.target = null;
  }
}
