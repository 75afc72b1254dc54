/*
 * ButterKnife binder for ContactsEvaluationActivity. The constructor looks up the star bar, text
 * field and confirm button by resource id and writes them into the activity's fields, and unbind
 * clears them again.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.widget.StarBar;

public class ContactsEvaluationBinder<T extends ContactsEvaluationActivity> implements Unbinder {
  protected T target;

  protected ContactsEvaluationBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.starBar = finder.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.starBar = null;
    target.etContent = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
