/*
 * Ties the phone input of AddressEditOrAddActivity to LengthLimitWatcher. The constructor passes
 * the limit 11, and field() returns the activity's etPhone each time the watcher asks for it.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.EditText;

/**
 * Keeps the phone number at most 11 characters, the length of a mobile number.
 */
class PhoneTextWatcher extends LengthLimitWatcher {
    final AddressEditOrAddActivity activity;

    PhoneTextWatcher(AddressEditOrAddActivity activity) {
        super(11);
        this.activity = activity;
    }

    @Override
    EditText field() {
        return activity.etPhone;
    }
}
