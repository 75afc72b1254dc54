/*
 * Cancels the repair at a fixed list position through RepairListFragment.cancelRepair when the
 * confirm dialog reports the OK button.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class DeleteRepairListener implements DialogInterface.OnClickListener {

    final RepairListFragment fragment;
    final int position;

    DeleteRepairListener(RepairListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Any which other than R.id.btn_ok is ignored.
            case R.id.btn_ok:
                fragment.cancelRepair(position);
                break;
            default:
                break;
        }
    }
}
