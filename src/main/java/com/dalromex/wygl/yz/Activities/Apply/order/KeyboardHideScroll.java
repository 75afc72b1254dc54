/*
 * Scrolls the refund screen's ScrollView to its bottom when run, through fullScroll with
 * FOCUS_DOWN.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.widget.ScrollView;

class KeyboardHideScroll implements Runnable {
    final ApplyRefundActivity activity;

    KeyboardHideScroll(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
