/*
 * Draws five star outlines from one shared Path and fills each from the left in proportion to the
 * mark, so 3.5 fills three stars and half of the fourth. The mark changes only through
 * setStarMark, called from code or from touches; it clamps, rounds, redraws and notifies the
 * listener. Star size and gap are fixed in dp and converted to pixels once in the constructor.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalromex.wygl.yz.R;

/**
 * A row of five stars. The mark is the number of filled stars, 0 to 5: touching the first star
 * gives 1 and the fifth gives 5.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int STAR_SIZE_DP = 20;
    private static final int STAR_DISTANCE_DP = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starDistance;
    /**
     * Written only by setStarMark, so it always lies in 0..5 and is rounded to tenths or to whole
     * stars.
     */
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2, 20dp gives (int) 40.5 = 40px. The path, measurement and touch mapping all
        // use this value.
        starSize = (int) (STAR_SIZE_DP * density + 0.5f);
        starDistance = (int) (STAR_DISTANCE_DP * density + 0.5f);
        fillPaint.setColor(getResources().getColor(R.color.widget_star_fill));
        emptyPaint.setColor(getResources().getColor(R.color.widget_star_empty));
        buildStarPath();
    }

    /** With true, marks are whole stars. */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        float value = Math.max(0, Math.min(mark, STAR_COUNT));
        if (integerMark) {
            // Whole-star mode rounds up: 2.1 becomes 3, so any part of a star counts as that whole
            // star.
            value = (float) Math.ceil(value);
        } else {
            // Otherwise rounds to tenths: 3.46 gives Math.round(34.6) = 35, which is 3.5.
            value = Math.round(value * 10) / 10f;
        }
        starMark = value;
        invalidate();
        // Fires on every call, even when the mark is unchanged, including each move event during a
        // drag.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChanged(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    private void buildStarPath() {
        // A five-pointed star in a starSize square.
        float radius = starSize / 2f;
        // The inner points sit at 0.4 of the outer radius, which sets how deep the notches between
        // the tips are.
        float inner = radius * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points, 36 degrees apart, alternate between outer and inner radius. i = 0 gives
            // 90 degrees and the point (radius, 0), the top tip.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (radius - r * Math.cos(angle));
            float y = (float) (radius - r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps: 20dp stars and 5dp gaps give 120dp before padding.
        int width = starSize * STAR_COUNT + starDistance * (STAR_COUNT - 1);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float filled = starMark;
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + starDistance);
            canvas.save();
            canvas.translate(left, getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill. A mark of 3.5 gives 1 for stars 0 to 2, 0.5 for star 3
            // and 0 for star 4.
            float part = Math.max(0, Math.min(1, filled - i));
            if (part > 0) {
                // Clipping to the left part stops the fill partway across. save and restore undo
                // both the clip and the shift before the next star.
                canvas.clipRect(0, 0, starSize * part, starSize);
                canvas.drawPath(starPath, fillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getPaddingLeft();
        int pitch = starSize + starDistance;
        // Splits x into a star index and the fraction across that star. With 40px stars and 10px
        // gaps, x = 75 gives index 1 and min(1, 25/40) = 0.625, so 1.625.
        int index = (int) Math.floor(x / pitch);
        float stars = index + Math.min(1f, (x - index * pitch) / starSize);
        // Clamps touches left of the first star, including negative x, where floor gives a
        // negative index, and touches past the last star.
        stars = Math.max(0, Math.min(stars, STAR_COUNT));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The touched star is star number ceil(stars).
                setStarMark(integerMark ? (float) Math.ceil(stars) : stars);
                // On the first touch the parent is told not to intercept, so a scrolling parent
                // cannot take over a horizontal drag.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true for the down event keeps the later move and up events coming to
                // this view.
                return true;
            default:
                // Cancel and any other actions go to View's default handling and leave the mark
                // unchanged.
                return super.onTouchEvent(event);
        }
    }
}
