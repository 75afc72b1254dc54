/*
 * Closes the soft keyboard for the touched view's window on every touch.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final RepairAddFragment fragment;

    HideKeyboardTouchListener(RepairAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.closeInputMethodManager(v.getWindowToken());
        // False lets the touch continue to the view's normal handling.
        return false;
    }
}
