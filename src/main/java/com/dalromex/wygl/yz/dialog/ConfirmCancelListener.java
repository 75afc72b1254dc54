/*
 * Closes the ConfirmDialog it holds when the cancel view is clicked, without calling any confirm
 * callback.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
