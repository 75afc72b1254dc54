/*
 * Callback a repair row uses to report an evaluate tap by its row position.
 */
package com.dalromex.wygl.yz.adapter.repair;

/**
 * Told when the evaluate button of a repair row is tapped.
 */
public interface OnRepairEvaluateListener {
    void onEvaluateClick(int position);
}
