/*
 * Touch listener that BaseTwoActivity.setupUI attaches to non-EditText views to hide the keyboard.
 */
package com.dalromex.wygl.yz.base;

import android.view.MotionEvent;
import android.view.View;

class TwoTouchListener implements View.OnTouchListener {
    final BaseTwoActivity activity;

    TwoTouchListener(BaseTwoActivity baseTwoActivity) {
        this.activity = baseTwoActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.closeInputMethodManager(v.getWindowToken());
        // Returning false leaves the touch for the view to handle.
        return false;
    }
}
