/*
 * Writes the length of the watched text into ApplyRefundActivity's count label after every change.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

/**
 * Shows how many characters the refund explanation holds.
 */
class ContentTextWatcher implements TextWatcher {

    final ApplyRefundActivity activity;

    ContentTextWatcher(ApplyRefundActivity activity) {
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
        // While the label is null nothing is written; the count catches up on the next change.
        if (activity.tvStrNum != null) {
            // The length is formatted into the ask_str_num resource; e.g. 12 typed characters give
            // that text with 12.
            activity.tvStrNum.setText(String.format(AppUtils.getString2(R.string.ask_str_num), s.length()));
        }
    }
}
