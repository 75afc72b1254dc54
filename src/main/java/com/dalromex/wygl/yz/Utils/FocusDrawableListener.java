/*
 * Shows the clear icon on the right of an EditText when the field gains focus with text in it, and
 * hides it otherwise, setting the tag that ClearIconTouchListener checks.
 */
package com.dalromex.wygl.yz.Utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

final class FocusDrawableListener  implements View.OnFocusChangeListener {

    final EditText editText;
    final int id;

    FocusDrawableListener(EditText editText, int id) {
        this.editText = editText;
        this.id = id;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        // Left, top and bottom drawables (indices 0, 1 and 3) are passed back unchanged.
        Drawable[] leftRight =  editText.getCompoundDrawables();

        // Losing focus hides the icon and sets the tag false even when text is present, so a tap
        // on the right edge then leaves the text alone.
        if (hasFocus && editText.getText().toString().length() > 0) {
            editText.setTag(true);
            editText.setCompoundDrawablesWithIntrinsicBounds(leftRight[0],
                    leftRight[1],
                    editText.getContext().getResources().getDrawable(id),leftRight[3]);
        } else {
            editText.setTag(false);
            editText.setCompoundDrawablesWithIntrinsicBounds(leftRight[0],
                    leftRight[1],
                    null,leftRight[3]);
        }
    }
}
