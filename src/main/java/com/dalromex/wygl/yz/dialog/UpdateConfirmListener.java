/*
 * Update button handler for UpdateAppDialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class UpdateConfirmListener implements View.OnClickListener {
    final UpdateAppDialog dialog;
    final UpdateCallback callback;

    UpdateConfirmListener(UpdateAppDialog dialog, UpdateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Runs onUpdate first and dismisses afterwards; the dialog closes even when callback is
        // null.
        if (callback != null) {
            callback.onUpdate();
        }
        dialog.dismiss();
    }
}
