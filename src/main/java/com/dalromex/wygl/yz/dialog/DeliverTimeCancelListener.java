/*
 * Closes DeliverTimeDialog from its cancel view without saving a time or calling the callback.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class DeliverTimeCancelListener implements View.OnClickListener {
    final DeliverTimeDialog dialog;

    DeliverTimeCancelListener(DeliverTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
