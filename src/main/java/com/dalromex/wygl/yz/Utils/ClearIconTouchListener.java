/*
 * Clears an EditText when a finger lifts inside its right-hand strip, de pixels wide, while the
 * clear icon is shown, as recorded in the tag by the text and focus listeners.
 */
package com.dalromex.wygl.yz.Utils;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

final class ClearIconTouchListener implements View.OnTouchListener {
    final int de;
    final EditText editText;

    ClearIconTouchListener(int de, EditText editText) {
        this.de = de;
        this.editText = editText;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;

        // Only ACTION_UP is inspected; every other action, and any lift outside the strip, returns
        // false so the EditText handles it normally.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int x = (int)event.getX();


                if (x > v.getWidth() - de && !TextUtils.isEmpty(editText.getText())) {
                    // The tag is true only while the icon is displayed; a null tag means neither
                    // listener has set it yet.
                    if (editText.getTag() != null && (Boolean)editText.getTag()) {

                        editText.setText("");
                        int inputType = editText.getInputType();
                        // The lift is forwarded to the EditText while its input type is TYPE_NULL,
                        // then the saved type is put back; returning true keeps the event from
                        // reaching the view a second time.
                        editText.setInputType(InputType.TYPE_NULL);
                        editText.onTouchEvent(event);
                        editText.setInputType(inputType);
                        handled = true;
                    }
                }
                break;
        }

        return handled;
    }
}
