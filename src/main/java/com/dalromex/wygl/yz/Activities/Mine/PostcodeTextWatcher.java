package com.dalromex.wygl.yz.Activities.Mine;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the postcode at most 6 characters, the length of a postcode.
 */
class PostcodeTextWatcher implements TextWatcher {
    private static final int MAX_LENGTH = 6;
    final AddressEditOrAddActivity activity;

    PostcodeTextWatcher(AddressEditOrAddActivity activity) {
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
            activity.etPostcode.setSelection(s.length());
        }
    }
}
