/*
 * One callback with the row position and the adapter's advice type.
 */
package com.dalromex.wygl.yz.adapter.advice;

/**
 * Told when the withdraw button of an advice row is tapped, with the list's advice type.
 */
public interface OnRepealListener {
    void showRepealDialog(int position, int adviceType);
}
