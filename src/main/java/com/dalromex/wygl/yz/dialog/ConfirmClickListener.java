/*
 * Handles the confirm button: dismisses the dialog first, then runs the callback.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final OnConfirmListener callback;

    ConfirmClickListener(ConfirmDialog dialog, OnConfirmListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With a null callback the click does nothing and the dialog stays open.
        if (callback != null) {
            dialog.dismiss();
            callback.onConfirm();
        }
    }

}
