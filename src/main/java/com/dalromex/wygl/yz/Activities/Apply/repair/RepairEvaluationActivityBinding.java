/*
 * Binds the evaluation screen's star bar, content field, confirm button and root layout into
 * RepairEvaluationActivity and nulls them on unbind, following the same construct-then-unbind-once
 * rule as the other bindings.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.StarBar;

public class RepairEvaluationActivityBinding<T extends RepairEvaluationActivity> implements Unbinder {
  protected T activity;

  protected RepairEvaluationActivityBinding(T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.starBar = finder.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    // EvaluationTouchListener reads etContent on every touch, so it must be bound before that
    // listener fires.
    activity.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    activity.btnConfirm = finder.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    activity.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    // A repeated unbind throws here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.starBar = null;
    activity.etContent = null;
    activity.btnConfirm = null;
    activity.root = null;

    this.activity = null;
  }
}
