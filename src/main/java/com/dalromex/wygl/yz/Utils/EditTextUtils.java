/*
 * Hides the soft keyboard and wires a clear icon onto an EditText. Three listeners share the
 * view's tag to track whether the icon is shown.
 */
package com.dalromex.wygl.yz.Utils;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalromex.wygl.yz.STApplication;

public class EditTextUtils {
    public static void hideKeyboard(IBinder iBinder) {
        // iBinder identifies the window whose keyboard is hidden; flags are 0.
        InputMethodManager imm = (InputMethodManager) STApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iBinder, 0);
    }

    public static void bindClearIcon(EditText editText, int id) {
        editText.setOnFocusChangeListener(new FocusDrawableListener(editText, id));
        // The tappable strip is 50dp wide at the right edge; these setters replace any focus or
        // touch listener already on the field.
        int de = AppUtils.dp2px(editText.getContext(), 50f);
        editText.setOnTouchListener(new ClearIconTouchListener(de, editText));

        editText.addTextChangedListener(new ClearIconTextWatcher(editText, id));
    }
}
