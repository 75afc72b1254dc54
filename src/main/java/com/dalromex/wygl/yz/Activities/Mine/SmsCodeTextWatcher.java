/*
 * Enables the SMS confirm button only when the code field holds exactly six characters, checked
 * after every edit, and swaps its background to match.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalromex.wygl.yz.R;

class SmsCodeTextWatcher implements TextWatcher {
    final AddHouseSmsCheckActivity activity;

    SmsCodeTextWatcher(AddHouseSmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a length of exactly 6 enables the button: 5 or 7 characters leave it unclickable
        // with the bg_checksms background.
        if (activity.codeEdit.getText().toString().length() == 6) {
            activity.confirmButton.setBackgroundResource(R.drawable.bg_btn);
            activity.confirmButton.setClickable(true);
        } else {
            activity.confirmButton.setBackgroundResource(R.drawable.bg_checksms);
            activity.confirmButton.setClickable(false);
        }
    }
}
