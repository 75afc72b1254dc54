/*
 * Confirm button handler for PaymentNoticeDialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class PaymentConfirmListener implements View.OnClickListener {
    final PaymentNoticeDialog dialog;
    final PaymentConfirmCallback callback;

    PaymentConfirmListener(PaymentNoticeDialog dialog, PaymentConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // With a null callback the tap does nothing, not even dismissing; otherwise the dialog
        // closes before onConfirm runs.
        if (callback != null) {
            dialog.dismiss();
            callback.onConfirm();
        }
    }
}
