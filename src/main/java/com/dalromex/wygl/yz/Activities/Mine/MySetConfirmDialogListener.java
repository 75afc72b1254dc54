/*
 * Dialog listener for the settings screen that starts the activity's update request only when
 * which equals R.id.btn_ok.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class MySetConfirmDialogListener implements DialogInterface.OnClickListener {
    final MySetActivity activity;

    MySetConfirmDialogListener(MySetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog reports the id of the clicked button view
        switch (which) {
            case R.id.btn_ok:
                activity.sendUpdateRequest();
                break;
            // Any other value, including the standard DialogInterface button constants, which are
            // negative, leaves the dialog click with no effect.
            default:
                break;
        }
    }
}
