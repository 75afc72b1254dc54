/*
 * Scroll listener for the detail page that drives the header from the scroll offset y. For y of 0
 * or more, it keeps rlTop at llContent's top padding, moves rlTop at a third of the scroll speed,
 * and swaps in the floating bar and the second back icon once thresholds are passed. For negative
 * y, it stretches rlTop instead. The top bar and title fade from transparent to opaque over the
 * first commentCount pixels.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.widget.NestedScrollView;
import com.dalromex.wygl.yz.widget.ScrollChangedListener;

class TitleScrollListener implements ScrollChangedListener {

    final LifeServiceDetailNewActivity activity;

    TitleScrollListener(LifeServiceDetailNewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (y >= 0) {
            int topHeight = this.activity.rlTop.getHeight();
            // Restores the header to the padding height after an overscroll stretched it;
            // topHeight still holds the old height for the thresholds used later in this call.
            if (topHeight != this.activity.llContent.getPaddingTop()) {
                ViewGroup.LayoutParams layoutParams = this.activity.rlTop.getLayoutParams();
                layoutParams.height = this.activity.llContent.getPaddingTop();
                this.activity.rlTop.setLayoutParams(layoutParams);
            }

            boolean show = y >= topHeight;
            this.activity.llFloat.setVisibility(show ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            this.activity.llTitle.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            // With topHeight 500, the back icon swaps at y 400 and the floating bar appears at y
            // 500.
            boolean showBack2 = y >= topHeight * 4 / 5;
            this.activity.ivBack.setVisibility(showBack2 ? View.GONE : View.VISIBLE);
            this.activity.ivBack2.setVisibility(showBack2 ? View.VISIBLE : View.GONE);
            this.activity.rlTop.setVisibility(show ? View.GONE : View.VISIBLE);
            // parallax: header scrolls at a third of the content speed
            this.activity.rlTop.scrollTo(0, y / 3);
        } else {
            this.activity.rlTop.scrollTo(0, 0);
            ViewGroup.LayoutParams layoutParams = this.activity.rlTop.getLayoutParams();
            // Overscroll stretches the header by the pull distance: padding 600 and y -50 give a
            // height of 650.
            layoutParams.height = this.activity.llContent.getPaddingTop() - y;
            this.activity.rlTop.setLayoutParams(layoutParams);
        }

        if (y <= 0) {
            this.activity.rlTopView.setBackgroundColor(Color.argb(0, 40, 157, 237));
            this.activity.tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= this.activity.commentCount) {
            // With commentCount 600 and y 300, alpha is 127.5, which is cast to 127. If
            // commentCount is still 0, any y above 0 takes the fully opaque branch, so this
            // division never divides by zero.
            float alpha = ((float) y / (float) this.activity.commentCount) * 255.0F;
            this.activity.rlTopView.setBackgroundColor(Color.argb((int) alpha, 40, 157, 237));
            this.activity.tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            this.activity.rlTopView.setBackgroundColor(Color.argb(255, 40, 157, 237));
            this.activity.tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
        }

    }

}
