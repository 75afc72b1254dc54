/*
 * Sets RepairEvaluationActivity.contentEdited from the evaluation text after each change that
 * happens while the box has focus, and never touches the flag otherwise.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the evaluation text as edited once it differs from the preset text the stars put in, so
 * a later star change no longer overwrites what the user typed.
 */
class ContentTextWatcher implements TextWatcher {

    final RepairEvaluationActivity activity;

    ContentTextWatcher(RepairEvaluationActivity activity) {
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
        // Only typing counts: the star presets are set while the box has no focus, and then the
        // flag is left alone.
        if (activity.etContent.hasFocus()) {
            // Compares the whole text, so typing the preset back exactly clears the flag again;
            // defaultContent must be non-null whenever the box has focus.
            activity.contentEdited = !activity.defaultContent.equals(s.toString());
        }
    }
}
