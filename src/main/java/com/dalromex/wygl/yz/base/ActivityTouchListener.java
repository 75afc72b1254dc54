/*
 * Hides the soft keyboard of the touched view's window through the owning BaseActivity.
 */
package com.dalromex.wygl.yz.base;

import android.view.MotionEvent;
import android.view.View;

class ActivityTouchListener implements View.OnTouchListener {
    final BaseActivity activity;

    ActivityTouchListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.closeInputMethodManager(v.getWindowToken());
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
