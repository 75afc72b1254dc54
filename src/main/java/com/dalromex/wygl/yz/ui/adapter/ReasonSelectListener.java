/*
 * Callback for ReasonAdapter that receives the position of the tapped reason row.
 */
package com.dalromex.wygl.yz.ui.adapter;

/**
 * Told when a refund reason row is chosen.
 */
public interface ReasonSelectListener {
    void onReasonSelected(int position);
}
