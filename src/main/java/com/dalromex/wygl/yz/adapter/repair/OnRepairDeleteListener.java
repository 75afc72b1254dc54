/*
 * Callback a repair row uses to ask for the withdraw dialog, passing the row's position and the
 * post's status.
 */
package com.dalromex.wygl.yz.adapter.repair;

/**
 * Told when the withdraw button of a repair row is tapped.
 */
public interface OnRepairDeleteListener {
    void showCancelDialog(int position, int postStatus);
}
