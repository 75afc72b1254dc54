/*
 * onMeasure replaces the height spec with AT_MOST and a very large size, so the grid measures all
 * its rows instead of taking the height a ScrollView offers.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, for use inside a ScrollView (it does not scroll
 * itself).
 */
public class GridView4Conflict extends GridView {

    public GridView4Conflict(Context context) {
        super(context);
    }

    public GridView4Conflict(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because the top two bits of a MeasureSpec hold the mode,
        // so the size must fit the remaining bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
