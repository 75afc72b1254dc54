/*
 * Builds its content in code: a vertical, centred LinearLayout holding one wrap-content TextView
 * with the widget_empty_data text in the widget_hint_text colour.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

/**
 * Placeholder shown instead of a list when the list has no data.
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        // Delegates so that creation in code and from XML share the same setup.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setText(R.string.widget_empty_data);
        textView.setTextColor(getResources().getColor(R.color.widget_hint_text));
        // The text sizes to its content and is centred by the layout's gravity.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
