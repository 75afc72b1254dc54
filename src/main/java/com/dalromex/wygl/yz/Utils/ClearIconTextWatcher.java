/*
 * Shows or hides a clear icon at the right end of an EditText as its text changes, and records the
 * state in the view's tag for ClearIconTouchListener to read.
 */
package com.dalromex.wygl.yz.Utils;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class ClearIconTextWatcher implements TextWatcher {
    final EditText editText;
    final int id;

    ClearIconTextWatcher(EditText editText, int id) {
        this.editText = editText;
        this.id = id;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Indices 0, 1 and 3 are the left, top and bottom drawables, passed back unchanged; only
        // the right slot (index 2) is replaced.
        Drawable[] leftRight =  editText.getCompoundDrawables();

        // Empty text hides the icon and sets the tag false; any text shows the drawable resource
        // id and sets the tag true, whether or not the field has focus.
        if (editText.getText().toString().length() == 0) {
            editText.setTag(false);
            editText.setCompoundDrawablesWithIntrinsicBounds(leftRight[0],
                    leftRight[1],
                    null,leftRight[3]);
        } else {
            editText.setTag(true);
            editText.setCompoundDrawablesWithIntrinsicBounds(leftRight[0],
                    leftRight[1],
                    editText.getContext().getResources().getDrawable(id),leftRight[3]);
        }
    }

    @Override public void afterTextChanged(Editable s) {

    }
}
