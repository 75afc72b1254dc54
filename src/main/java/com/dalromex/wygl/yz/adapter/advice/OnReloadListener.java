/*
 * One callback with the 0-based position of the advice row.
 */
package com.dalromex.wygl.yz.adapter.advice;

/**
 * Told when the evaluate button of an advice row is tapped.
 */
public interface OnReloadListener {
    void onAdviceClick(int position);
}
