/*
 * Row container that sizes the content to the row's width, gives the menu the content's height and
 * places the menu just past the right edge. Opening works by scrolling this view horizontally:
 * scrollX 0 shows only the content, and scrollX equal to the menu width shows the whole menu.
 * swipeTo follows a finger, smoothOpenMenu and smoothCloseMenu animate, and closeMenu snaps back.
 * All of them cancel a running animation first.
 */
package com.dalromex.wygl.yz.widget.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * A row of a SwipeMenuListView: the adapter's view, with the menu laid out just to its right.
 * Scrolling the row to the left uncovers the menu.
 */
class SwipeMenuLayout extends ViewGroup {
    private static final int ANIMATION_DURATION = 200;

    private final View contentView;
    private final SwipeMenuView menuView;
    private ValueAnimator animator;
    /**
     * Changed only by the open and close methods; swipeTo leaves it as it is.
     */
    private boolean open;

    SwipeMenuLayout(Context context, View contentView, SwipeMenuView menuView) {
        super(context);
        this.contentView = contentView;
        this.menuView = menuView;
        addView(contentView);
        addView(menuView);
    }

    View getContentView() {
        return contentView;
    }

    SwipeMenuView getMenuView() {
        return menuView;
    }

    int getMenuWidth() {
        // Uses the measured width, so it is 0 until the first measure.
        return menuView.getMeasuredWidth();
    }

    boolean isOpen() {
        return open;
    }

    /** Scrolls the row so that x pixels of the menu show (0 to the menu's width). */
    void swipeTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamped: with a 360 px menu, swipeTo(400) stops at 360 and swipeTo(-20) stops at 0.
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    void smoothOpenMenu() {
        // The flag changes at once, before the animation ends.
        open = true;
        animateTo(getMenuWidth());
    }

    void smoothCloseMenu() {
        open = false;
        animateTo(0);
    }

    void closeMenu() {
        if (animator != null) {
            animator.cancel();
        }
        open = false;
        scrollTo(0, 0);
    }

    private void animateTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams params = contentView.getLayoutParams();
        // The content's own height parameter decides its height within the row's constraint.
        int contentHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0,
                params != null ? params.height : LayoutParams.WRAP_CONTENT);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width keeps the content's natural width; otherwise the content fills the
        // row exactly.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            contentView.measure(widthMeasureSpec, contentHeightSpec);
        } else {
            contentView.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.EXACTLY), contentHeightSpec);
        }
        int width = widthMode == MeasureSpec.UNSPECIFIED ? contentView.getMeasuredWidth()
                : MeasureSpec.getSize(widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        // The menu is measured with no width limit and exactly the content's height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        // Example: a row 720 wide with a 360-wide menu puts the menu at 720..1080, fully in view
        // at scrollX 360.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
    }
}
