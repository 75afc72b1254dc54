package com.dalromex.wygl.yz.Activities.Mine;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the phone number at most 11 characters, the length of a mobile number.
 */
class PhoneTextWatcher implements TextWatcher {
    private static final int MAX_LENGTH = 11;
    final AddressEditOrAddActivity activity;

    PhoneTextWatcher(AddressEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cuts the text back to the limit; the edit re-enters this watcher once with a short text.
        if (s.length() > MAX_LENGTH) {
            s.delete(MAX_LENGTH, s.length());
            activity.etPhone.setSelection(s.length());
        }
    }
}
