/*
 * Adds no behaviour: both constructors pass straight through to CircleImageView, so it draws
 * exactly as that class does.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round picture (a shop's photo); drawn like CircleImageView.
 */
public class ZhyRoundImageView extends CircleImageView {

    public ZhyRoundImageView(Context context) {
        super(context);
    }

    public ZhyRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
