/*
 * Applies the 20-character limit to activity.etName. The field is read at each cut, so it must
 * stay bound while the watcher is attached.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.EditText;

/**
 * Keeps the receiver's name at most 20 characters; the field's own filter only drops emoji.
 */
class NameTextWatcher extends LengthLimitWatcher {
    final AddressEditOrAddActivity activity;

    NameTextWatcher(AddressEditOrAddActivity activity) {
        super(20);
        this.activity = activity;
    }

    @Override
    EditText field() {
        return activity.etName;
    }
}
