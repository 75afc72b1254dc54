/*
 * Binds the five views of DistributionEvaluationActivity by resource id into its fields and clears
 * them again. The constructor fills the fields as soon as it runs; unbind nulls them and drops the
 * target, and a second unbind throws IllegalStateException.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.StarBar;

public class DistributionEvaluationUnbinder<T extends DistributionEvaluationActivity> implements Unbinder {
  protected T target;

  protected DistributionEvaluationUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another class, makes
    // findRequiredViewAsType throw, and the quoted field name appears in that error.
    target.starBar = finder.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvStrNum = finder.findRequiredViewAsType(source, R.id.tvStrNum, "field 'tvStrNum'", TextView.class);
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.starBar = null;
    target.tvGrade = null;
    target.etContent = null;
    target.tvStrNum = null;
    target.checkbox = null;

    // Clearing target last makes this instance single-use, so the null check above catches a
    // repeated call.
    this.target = null;
  }
}
