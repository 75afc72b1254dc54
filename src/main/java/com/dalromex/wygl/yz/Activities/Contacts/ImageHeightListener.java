/*
 * One-shot layout listener that records the goods photo's laid-out height into the activity's
 * commentCount, which TitleScrollListener uses as the scroll distance over which the title bar
 * fades in.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.ViewTreeObserver;

class ImageHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LifeServiceDetailNewActivity activity;

    ImageHeightListener(LifeServiceDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.ivGoodsPhoto.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.activity.commentCount = this.activity.ivGoodsPhoto.getHeight();
    }

}
