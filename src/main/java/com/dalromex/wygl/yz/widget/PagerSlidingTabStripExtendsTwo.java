/*
 * Overrides only shouldExpand, so the base class's addTab gives every tab width 0 and weight 1,
 * whatever the length of its title.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab row for a few pages: the tabs share the width equally.
 */
public class PagerSlidingTabStripExtendsTwo extends PagerSlidingTabStripExtends {

    public PagerSlidingTabStripExtendsTwo(Context context) {
        super(context);
    }

    public PagerSlidingTabStripExtendsTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean shouldExpand() {
        return true;
    }
}
