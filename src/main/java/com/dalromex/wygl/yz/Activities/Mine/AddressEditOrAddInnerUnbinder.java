/*
 * Fills seven view fields of the target on construction and clears the same seven on unbind. It
 * holds the target only between those two calls, so unbind may run once.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalromex.wygl.yz.R;

/**
 * Binds the input fields, the address row and the confirm button of AddressEditOrAddActivity.
 */
public class AddressEditOrAddInnerUnbinder<T extends AddressEditOrAddActivity> implements Unbinder {
  protected T target;

  protected AddressEditOrAddInnerUnbinder(T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup throws if its id is missing from the layout or the view has another type, such
    // as an EditText id bound to a TextView; the quoted string names the field in that error.
    target.etName = finder.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPostcode = finder.findRequiredViewAsType(source, R.id.etPostcode, "field 'etPostcode'", EditText.class);
    target.etTag = finder.findRequiredViewAsType(source, R.id.etTag, "field 'etTag'", EditText.class);
    target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rlAddress = finder.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Mirrors the constructor field for field, so a view added there needs a matching line here.
    target.etName = null;
    target.etPhone = null;
    target.etPostcode = null;
    target.etTag = null;
    target.btnConfirm = null;
    target.tvAddress = null;
    target.rlAddress = null;

    // Dropping the target is what makes a second unbind throw IllegalStateException.
    this.target = null;
  }
}
