/*
 * Dismisses the CouponDialog it holds when its close icon is clicked; nothing else is notified.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class CouponCloseListener implements View.OnClickListener {
    final CouponDialog dialog;

    CouponCloseListener(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
