/*
 * Inflates widget_load_fail into itself and keeps its tv_reload view. Every listener setter ends
 * in setOnReloadClickListener, so the six names are interchangeable and the last one called wins.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

/**
 * Shown when a page could not be loaded: a message and a "reload" button (id tv_reload), which
 * receives the listener the screen passes in.
 */
public class LoadFailView extends LinearLayout {
    private final TextView reloadView;

    public LoadFailView(Context context) {
        this(context, null);
    }

    public LoadFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_load_fail, this, true);
        // The layout must contain tv_reload as a TextView; the cast and the later setters rely on
        // it.
        reloadView = (TextView) findViewById(R.id.tv_reload);
    }

    public void setOnReloadClickListener(OnClickListener listener) {
        // Each call replaces the previous listener, and passing null removes it.
        reloadView.setOnClickListener(listener);
    }

    public void setOnReloadListener(OnClickListener listener) {
        setOnReloadClickListener(listener);
    }

    public void setReloadListener(OnClickListener listener) {
        setOnReloadClickListener(listener);
    }

    public void setOnRetryListener(OnClickListener listener) {
        setOnReloadClickListener(listener);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        setOnReloadClickListener(listener);
    }

    public void setRetryListener(OnClickListener listener) {
        setOnReloadClickListener(listener);
    }
}
