/*
 * Closes the soft keyboard on any touch of the attached view, using its window token; returning
 * false leaves the touch to normal handling.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardListener implements View.OnTouchListener {
    final SuggestAddFragment fragment;

    HideKeyboardListener(SuggestAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.closeInputMethodManager(v.getWindowToken());
        return false;
    }
}
