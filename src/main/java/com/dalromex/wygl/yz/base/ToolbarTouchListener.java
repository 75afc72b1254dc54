/*
 * Touch listener that setupUI attaches to non-EditText views; it hides the keyboard through
 * BaseToolbarActivity.closeInputMethodManager.
 */
package com.dalromex.wygl.yz.base;

import android.view.MotionEvent;
import android.view.View;

class ToolbarTouchListener implements View.OnTouchListener {
    final BaseToolbarActivity activity;

    ToolbarTouchListener(BaseToolbarActivity baseToolbarActivity) {
        this.activity = baseToolbarActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.closeInputMethodManager(v.getWindowToken());
        // Returning false leaves the touch for the view to handle.
        return false;
    }
}
