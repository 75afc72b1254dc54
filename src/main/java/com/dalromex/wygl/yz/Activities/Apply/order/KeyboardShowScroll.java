/*
 * Scrolls the refund screen to a fixed offset above the bottom of llScreen when run.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;

class KeyboardShowScroll implements Runnable {
    final ApplyRefundActivity activity;

    KeyboardShowScroll(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, if llScreen measures 2000 px and dp2px gives 705 px for 235, the scroll
        // lands at y = 1295.
        activity.scrollView.scrollTo(0, activity.llScreen.getMeasuredHeight() -
                AppUtils.dp2px(STApplication.getInstance(), 235.0F));
    }
}
