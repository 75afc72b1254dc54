/*
 * Called by the confirm dialog with a value that says which button was pressed.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

/**
 * Deletes the address only when the dialog reports the ok button id.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final AddressEditOrAddActivity activity;

    DeleteConfirmListener(AddressEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // which is compared with the view id R.id.btn_ok, so the dialog must report that id;
            // any other value does nothing.
            case R.id.btn_ok:
                activity.deleteAddress();
                break;
            default:
                break;
        }
    }
}
