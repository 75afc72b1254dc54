/*
 * Declares a single callback with no arguments, so a listener learns only that the landing
 * happened.
 */
package com.dalromex.wygl.yz.widget;

/**
 * Called when the add-to-cart animation has landed.
 */
public interface OnAnimEndListener {

    void onAnimEnd();
}
