/*
 * Hides the soft keyboard of the touched view's window through the owning BaseFragment's
 * closeInputMethodManager.
 */
package com.dalromex.wygl.yz.base;

import android.view.MotionEvent;
import android.view.View;

class FragmentTouchListener implements View.OnTouchListener {
    final BaseFragment baseFragment;

    FragmentTouchListener(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        baseFragment.closeInputMethodManager(v.getWindowToken());
        // Returning false lets the view keep handling the touch.
        return false;
    }
}
