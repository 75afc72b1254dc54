/*
 * Closes ServiceDateDialog from its cancel view; no callback runs.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class ServiceDateCancelListener implements View.OnClickListener {
    final ServiceDateDialog dialog;

    ServiceDateCancelListener(ServiceDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
