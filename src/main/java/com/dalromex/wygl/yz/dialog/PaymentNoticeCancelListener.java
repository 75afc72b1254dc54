/*
 * Closes PaymentNoticeDialog from its cancel button without calling the confirm callback.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class PaymentNoticeCancelListener implements View.OnClickListener {
    final PaymentNoticeDialog dialog;

    PaymentNoticeCancelListener(PaymentNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
