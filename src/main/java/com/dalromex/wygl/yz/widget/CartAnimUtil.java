/*
 * startAnim adds a copy of the picture to rootLayout and starts it over the picture's place. A
 * 0-to-1 ValueAnimator then sets the copy's translation and scale on each frame. At the end the
 * copy is removed and the single static listener is called.
 */
package com.dalromex.wygl.yz.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

/**
 * "Add to cart" animation: a copy of the tapped picture flies in an arc from where it is to the
 * bottom-left corner of the page (the cart bar), then the listener is told.
 */
public class CartAnimUtil {
    /**
     * One listener shared by all calls; setting it replaces any earlier one, and it stays until it
     * is replaced.
     */
    private static OnAnimEndListener onAnimEndListener;

    public static void setOnAnimEndListener(OnAnimEndListener listener) {
        onAnimEndListener = listener;
    }

    /**
     * @param rootLayout the page the copy flies over
     * @param imageView  the tapped picture
     * @param duration   flight time in ms
     */
    public static void startAnim(final ViewGroup rootLayout, ImageView imageView, int duration, Activity activity) {
        final ImageView flying = new ImageView(activity);
        flying.setImageDrawable(imageView.getDrawable());
        // Uses the shorter side of the picture, at least 1 pixel, so a view with zero size still
        // gives a valid square.
        int size = Math.max(1, Math.min(imageView.getWidth(), imageView.getHeight()));
        rootLayout.addView(flying, new ViewGroup.LayoutParams(size, size));

        int[] rootLocation = new int[2];
        int[] startLocation = new int[2];
        rootLayout.getLocationInWindow(rootLocation);
        imageView.getLocationInWindow(startLocation);
        // Window positions are subtracted so the start is expressed relative to rootLayout.
        final float startX = startLocation[0] - rootLocation[0];
        final float startY = startLocation[1] - rootLocation[1];
        final float endX = 0;
        // The end is the bottom-left corner of rootLayout, clamped to 0 when rootLayout is shorter
        // than the copy.
        final float endY = Math.max(0, rootLayout.getHeight() - size);
        flying.setTranslationX(startX);
        flying.setTranslationY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // With AccelerateInterpolator, t grows slowly at first, so the copy speeds up toward the
        // end.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                // x moves evenly; y follows a parabola that first rises a little.
                flying.setTranslationX(startX + (endX - startX) * t);
                // Example with startY 300, endY 1000 and t 0.5: 300 + 700 × 0.25 − arcHeight(0.5,
                // 300) = 475 − 100 = 375.
                flying.setTranslationY(startY + (endY - startY) * t * t - arcHeight(t, startY));
                // The scale falls from 1 to 0.5 over the flight.
                float scale = 1f - 0.5f * t;
                flying.setScaleX(scale);
                flying.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The copy is removed before the listener runs.
                rootLayout.removeView(flying);
                if (onAnimEndListener != null) {
                    onAnimEndListener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    /** Height of the arc above the straight path at time t (0 at both ends). */
    private static float arcHeight(float t, float startY) {
        // Peaks at t = 0.5 at half of startY capped at 200, so at most 100 pixels; a start at the
        // top (startY 0) gives no arc.
        return Math.min(startY, 200f) * 4f * t * (1f - t) * 0.5f;
    }
}
