/*
 * Draws the content description as text on top of the normal ImageView drawing. The text size
 * shrinks until the word fits the view's width. The colour is white or dark grey depending on the
 * art behind. The colour test renders the drawable, or the background when there is no drawable,
 * into a tiny bitmap and reads its centre pixel. The result is cached per drawable instance, so
 * sampling runs again only when the art object changes.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image control whose art is a plain placeholder: it draws its contentDescription centred over
 * the art, white on dark art and dark on light art, and hides with the control. Its size is the
 * layout's android:textSize, 12sp when none is given.
 */
public class WordImageView extends ImageView {
    private static final int WORD_SIZE_SP = 12;
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float wordSize;
    /** The art last sampled for the word's colour, and whether it was dark. */
    private Drawable sampledArt;
    private boolean darkArt;

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textSize});
        // scaledDensity includes the user's font scale, so the 12sp default follows the system
        // text size.
        wordSize = a.getDimension(0, WORD_SIZE_SP * getResources().getDisplayMetrics().scaledDensity);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        String text = word.toString();
        wordPaint.setTextSize(wordSize);
        float width = wordPaint.measureText(text);
        // Scales down in proportion: a 300px word in a 200px view is drawn at two thirds of
        // wordSize. The text is never scaled up.
        if (width > getWidth()) {
            wordPaint.setTextSize(wordSize * getWidth() / width);
        }
        Drawable art = getDrawable() != null ? getDrawable() : getBackground();
        // Compared by identity: a new drawable triggers a fresh sample, but a change to the same
        // drawable's look does not.
        if (art != sampledArt) {
            sampledArt = art;
            darkArt = isDark(art);
        }
        wordPaint.setColor(darkArt ? Color.WHITE : 0xFF333333);
        // ascent is negative, so this centres the ascent-to-descent box. Height 100, ascent -30
        // and descent 8 give (100 + 30 - 8) / 2 = 61.
        float baseline = (getHeight() - wordPaint.ascent() - wordPaint.descent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, wordPaint);
    }

    /** Whether the art's centre is dark enough that white reads on it. */
    private static boolean isDark(Drawable art) {
        if (art == null) {
            return false;
        }
        // An 8x8 bitmap keeps the sample cheap; the art is squeezed into it and pixel (4,4) stands
        // for its centre.
        Bitmap sample = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Bounds are saved and restored so drawing into the sample does not move the art inside
        // the view.
        Rect bounds = art.copyBounds();
        art.setBounds(0, 0, 8, 8);
        art.draw(new Canvas(sample));
        art.setBounds(bounds);
        int colour = sample.getPixel(4, 4);
        sample.recycle();
        // Weighted brightness scaled by 1000: white gives 255000, black 0 and mid grey 128 gives
        // 128000, so anything below 150000 counts as dark.
        int light = Color.red(colour) * 299 + Color.green(colour) * 587 + Color.blue(colour) * 114;
        // Mostly transparent pixels count as light, so the dark grey text is used over them.
        return Color.alpha(colour) > 127 && light < 150000;
    }
}
