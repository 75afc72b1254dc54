/*
 * Asks the add form to delete the attachment at a position fixed when the listener is built, once
 * the confirm dialog reports the OK button.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final RepairAddFragment fragment;
    final int position;

    DeleteConfirmListener(RepairAddFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Only a which equal to R.id.btn_ok deletes; every other value falls through and does
            // nothing.
            case R.id.btn_ok:
                fragment.sendDeleteMessage(position);
                break;
            default:
                break;
        }
    }
}
