/*
 * The listener gets real scroll changes from onScrollChanged while overScrollY is 0, and pull
 * changes as (0, y, 0, old) calls. onTouchEvent tracks a pull only while the view is at scroll 0,
 * and it consumes move events while the finger pulls down. Release or cancel starts springBack,
 * which animates overScrollY to 0 and keeps reporting it. setOverScroll cancels any running
 * spring-back so a new pull takes over.
 */
package com.dalromex.wygl.yz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

/**
 * Support NestedScrollView that reports its scroll position to a ScrollChangedListener. Pulling
 * down at the top reports negative positions (half the pulled distance) that spring back to 0 on
 * release, so a header can stretch.
 */
public class NestedScrollView extends android.support.v4.widget.NestedScrollView {
    private static final int SPRING_BACK_DURATION = 250;

    private ScrollChangedListener scrollChangedListener;
    /**
     * -1 means no pull is in progress; it is set on the first move at the top.
     */
    private float pullStartY = -1;
    /**
     * Always 0 or negative; a negative value is half the pulled distance.
     */
    private int overScrollY;
    private ValueAnimator springBack;

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Real scrolls are not reported while a pull is shown, so the listener sees one source at
        // a time.
        if (scrollChangedListener != null && overScrollY == 0) {
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0) {
                    if (pullStartY < 0) {
                        pullStartY = ev.getY();
                    }
                    float pulled = ev.getY() - pullStartY;
                    if (pulled > 0) {
                        // Example: a finger 120 px below where the pull began gives overScrollY
                        // -60. The event is consumed, so the content does not scroll.
                        setOverScroll(-(int) (pulled / 2));
                        return true;
                    }
                    // Moving back above the start point resets the stretch to 0.
                    if (overScrollY != 0) {
                        setOverScroll(0);
                    }
                } else {
                    // Once the view has scrolled away from the top, the start point is dropped, so
                    // a later pull starts afresh.
                    pullStartY = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                // Consuming the release means super never receives the up event that ends a pull.
                if (overScrollY != 0) {
                    springBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setOverScroll(int y) {
        if (springBack != null) {
            // Stops a running spring-back from overwriting the value set here.
            springBack.cancel();
        }
        int old = overScrollY;
        overScrollY = y;
        if (scrollChangedListener != null && old != y) {
            scrollChangedListener.onScrollChanged(this, 0, y, 0, old);
        }
    }

    private void springBack() {
        // Animates from the current stretch to 0, e.g. from -60 over 250 ms, slowing near the end.
        springBack = ValueAnimator.ofInt(overScrollY, 0);
        springBack.setDuration(SPRING_BACK_DURATION);
        springBack.setInterpolator(new DecelerateInterpolator());
        springBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int old = overScrollY;
                overScrollY = (Integer) animation.getAnimatedValue();
                // Reports only when the value changes, passing the previous value as oldt.
                if (scrollChangedListener != null && old != overScrollY) {
                    scrollChangedListener.onScrollChanged(NestedScrollView.this, 0, overScrollY, 0, old);
                }
            }
        });
        springBack.start();
    }
}
