/*
 * Dismisses the DeliveryOrderDialog it holds when its cancel text is clicked, without reporting
 * any selection.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class DeliveryOrderCancelListener implements View.OnClickListener {
    final DeliveryOrderDialog dialog;

    DeliveryOrderCancelListener(DeliveryOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
