/*
 * Closes QrCodeDialog when its close area is tapped.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class QrCloseListener implements View.OnClickListener {
    final QrCodeDialog dialog;

    QrCloseListener(QrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
