/*
 * Called by PaymentConfirmListener after the notice dialog is dismissed.
 */
package com.dalromex.wygl.yz.dialog;

public interface PaymentConfirmCallback {
    void onConfirm();
}
