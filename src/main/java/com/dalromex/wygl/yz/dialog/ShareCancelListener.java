/*
 * Dismisses the ShareDialog it holds when its cancel text is clicked; no item is reported.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareCancelListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
