/*
 * Each onDraw rebuilds a circular clip path centred in the view, with a radius of half the shorter
 * side. It then draws the normal image inside that clip and restores the canvas.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is cut to the largest circle that fits the view (e.g. an avatar).
 */
public class CircleImageView extends ImageView {
    /**
     * Kept as a field so one Path is reused; it is reset on each draw because the view size can
     * change.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP makes the image fill the whole view, so the circle is covered completely.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring here keeps the view's later drawing on the same canvas from being clipped.
        canvas.restoreToCount(saveCount);
    }
}
