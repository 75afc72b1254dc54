/*
 * Subclass that adds nothing to the support FragmentTabHost. Its two constructors let it be
 * created in code or from XML under this class name.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab host: the support library FragmentTabHost (setup, addTab, newTabSpec,
 * getTabWidget, setCurrentTab, getCurrentTab, setOnTabChangedListener).
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
