/*
 * Measures the guide's page step once, after layout: the horizontal distance between the left
 * edges of the first two indicator points is stored as pageWidth.
 */
package com.dalromex.wygl.yz.Activities;

import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideUI guide;

    GuideLayoutListener(GuideUI guide) {
        this.guide = guide;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so the measurement runs only on the first layout pass.
        // pointGroup must already hold at least two children.
        guide.selectPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        guide.pageWidth = guide.pointGroup.getChildAt(1).getLeft()
                - guide.pointGroup.getChildAt(0).getLeft();
    }
}
