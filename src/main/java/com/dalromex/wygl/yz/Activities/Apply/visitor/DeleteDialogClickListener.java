/*
 * Handles a button press in the delete-confirmation dialog built by
 * VisitorsTrafficDetailActivity.showDeleteDialog: when the button value equals R.id.btn_ok it
 * calls the activity's deleteVisitor, and any other value does nothing.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class DeleteDialogClickListener implements DialogInterface.OnClickListener {

    final VisitorsTrafficDetailActivity activity;
    DeleteDialogClickListener(VisitorsTrafficDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.btn_ok:
                //确定
                activity.deleteVisitor();
                break;
            default:
                break;}

    }
}
