/*
 * Inflates its own layout as children of this RelativeLayout and makes the whole view clickable.
 * setClickListener simply hands the listener to setOnClickListener, so the last listener set wins.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dalromex.wygl.yz.R;

/**
 * Warning bar shown while the network is down. The whole bar is the click target, so the
 * listener receives this view (and its id).
 */
public class SetNetView extends RelativeLayout {

    public SetNetView(Context context) {
        this(context, null);
    }

    public SetNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_set_net, this, true);
        // Clickable even before a listener is set, so taps on the bar are consumed here rather
        // than reaching views behind it.
        setClickable(true);
    }

    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
