/*
 * StarBar calls this after every setStarMark, passing the mark already clamped and rounded.
 */
package com.dalromex.wygl.yz.widget;

/**
 * Called when the mark of a StarBar changes.
 */
public interface OnStarChangeListener {

    void onStarChanged(float mark);
}
