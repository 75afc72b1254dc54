/*
 * Reports the clicked list entry of a DeliveryOrderDialog to an OnStringSelectListener, then
 * dismisses the dialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;
import android.widget.AdapterView;

class DeliveryOrderItemClickListener implements AdapterView.OnItemClickListener {
    final DeliveryOrderDialog dialog;
    final OnStringSelectListener l;

    DeliveryOrderItemClickListener(DeliveryOrderDialog dialog, OnStringSelectListener l) {
        this.dialog = dialog;
        this.l = l;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Strings or this cast throws; the dialog closes even when l
        // is null.
        String item = (String) dialog.adapter.getItem(position);
        if (l != null) {
            l.onSelect(item);
        }
        dialog.dismiss();
    }

}
