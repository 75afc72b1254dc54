package com.dalromex.wygl.yz.Activities.Mine;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the keyboard when a view other than the input is touched, and lets the touch through.
 */
class OutsideTouchListener implements View.OnTouchListener {
    /**
     * The activity's closeInputMethodManager is called on every touch, using the window token of
     * the touched view.
     */
    final BindOwnerActivity activity;

    OutsideTouchListener(BindOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.closeInputMethodManager(v.getWindowToken());
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
