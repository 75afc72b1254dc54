/*
 * Passes 10 to LengthLimitWatcher as the limit and returns the activity's etTag from field(), in
 * the same shape as the phone and postcode watchers.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.EditText;

/**
 * Keeps the address tag (for example 家 or 公司) at most 10 characters; the field's own filter only drops emoji.
 */
class TagTextWatcher extends LengthLimitWatcher {
    final AddressEditOrAddActivity activity;

    TagTextWatcher(AddressEditOrAddActivity activity) {
        super(10);
        this.activity = activity;
    }

    @Override
    EditText field() {
        return activity.etTag;
    }
}
