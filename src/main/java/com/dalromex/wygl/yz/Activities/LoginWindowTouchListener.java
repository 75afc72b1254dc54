/*
 * Touch handler that hides the soft keyboard for the touched view's window. Returning false lets
 * the view still handle the touch as usual.
 */
package com.dalromex.wygl.yz.Activities;

import android.view.MotionEvent;
import android.view.View;

class LoginWindowTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginWindowTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.closeInputMethodManager(v.getWindowToken());
        return false;
    }
}
