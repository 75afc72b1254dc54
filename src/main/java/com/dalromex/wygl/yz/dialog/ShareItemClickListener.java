/*
 * Reports the clicked row of a ShareDialog, as its position and String item, to an
 * OnShareItemListener and then dismisses the dialog.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareDialog dialog;
    final OnShareItemListener l;

    ShareItemClickListener(ShareDialog dialog, OnShareItemListener l) {
        this.dialog = dialog;
        this.l = l;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items must be Strings or this cast throws; the dialog closes even when l is null.
        String item = (String) dialog.adapter.getItem(position);
        if (l != null) {
            l.onSelect(position, item);
        }
        dialog.dismiss();
    }

}
