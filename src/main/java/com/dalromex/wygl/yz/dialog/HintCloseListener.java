/*
 * Dismisses the HintDialog it holds when the close icon is clicked.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

class HintCloseListener implements View.OnClickListener {
    final HintDialog dialog;

    HintCloseListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
