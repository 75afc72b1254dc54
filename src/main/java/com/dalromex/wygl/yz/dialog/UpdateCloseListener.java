/*
 * Dismisses UpdateAppDialog when the close icon is tapped, without calling the update callback.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class UpdateCloseListener implements View.OnClickListener {
    final UpdateAppDialog dialog;

    UpdateCloseListener(UpdateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
