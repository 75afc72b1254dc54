/*
 * Writes the current length of the watched text into RepairAddFragment.strNumText after each
 * change.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

/**
 * Keeps the character count under the repair content box up to date.
 */
class RepairContentWatcher implements TextWatcher {

    /**
     * The fragment's field is read again on every change instead of being kept here, so the
     * watcher always uses the fragment's current count view.
     */
    final RepairAddFragment fragment;

    RepairContentWatcher(RepairAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count view is injected with the other views, so it is null only before initViews.
        if (fragment.strNumText != null) {
            // ask_str_num takes the length as its one argument; a box holding 30 characters gives
            // the text with 30, and clearing the box gives 0.
            fragment.strNumText.setText(String.format(AppUtils.getString2(R.string.ask_str_num), s.length()));
        }
    }
}
