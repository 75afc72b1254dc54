/*
 * Callback run by ConfirmClickListener after the confirm dialog is dismissed.
 */
package com.dalromex.wygl.yz.dialog;

public interface OnConfirmListener {
    void onConfirm();
}
