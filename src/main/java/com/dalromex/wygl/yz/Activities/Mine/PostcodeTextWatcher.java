/*
 * Works the same way as the phone watcher, but for the postcode. The limit 6 goes to
 * LengthLimitWatcher, and field() returns the activity's etPostcode.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.EditText;

/**
 * Keeps the postcode at most 6 characters, the length of a postcode.
 */
class PostcodeTextWatcher extends LengthLimitWatcher {
    final AddressEditOrAddActivity activity;

    PostcodeTextWatcher(AddressEditOrAddActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    EditText field() {
        return activity.etPostcode;
    }
}
