/*
 * A single call carries both the new and the previous offsets, so a listener can work out the
 * change directly.
 */
package com.dalromex.wygl.yz.widget;

/**
 * Scroll position of a NestedScrollView; y is negative while the top is pulled past its start.
 */
public interface ScrollChangedListener {

    void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
}
