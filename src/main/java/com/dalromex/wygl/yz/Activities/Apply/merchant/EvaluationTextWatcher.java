/*
 * Keeps DistributionEvaluationActivity's character counter in step with its comment box as the
 * user types.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

class EvaluationTextWatcher implements TextWatcher {
    final DistributionEvaluationActivity activity;

    EvaluationTextWatcher(DistributionEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the length of the whole etContent text rather than the changed span. For example,
        // "hello" shows 5 in the ask_str_num format.
        int strNum = activity.etContent.getText().toString().length();
        activity.tvStrNum.setText(String.format(AppUtils.getString2(R.string.ask_str_num), strNum));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
