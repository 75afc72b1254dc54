/*
 * An abstract TextWatcher that enforces maxLength in afterTextChanged. Subclasses only name the
 * EditText whose cursor is moved.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an address field's text at most a given length, cutting it back and moving the cursor to
 * its end.
 */
abstract class LengthLimitWatcher implements TextWatcher {
    private final int maxLength;

    LengthLimitWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    abstract EditText field();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cuts the text back to the limit; the edit re-enters this watcher once with a short text.
        if (s.length() > maxLength) {
            // With maxLength 20 and 23 characters, indexes 20 to 22 are deleted, which leaves 20.
            s.delete(maxLength, s.length());
            // field() must return the watched EditText, or the selection index may not fit that
            // field's text.
            field().setSelection(s.length());
        }
    }
}
