/*
 * Applies the add form's submit and attachment-delete progress to the UI, keyed by message code.
 * Worker code such as RepairSubmitRunnable and SaveUploadInfoRunnable sends codes 3, 1 and 2 here
 * instead of touching views, and each finishing code (1, 2, 3) dismisses loadingDialog if it is
 * showing and re-enables the commit button. Codes 6 and 7 bracket a delete with dialogLoading,
 * while 5 removes an attachment with no dialog.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;

class RepairAddHandler extends Handler {

    final RepairAddFragment fragment;

    RepairAddHandler(RepairAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                // submitting: show the progress dialog
                fragment.loadingDialog.show();
                break;
            case 1:
                // repair saved: clear the form
                if (fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                fragment.repairAreaText.setText("");
                fragment.houseIdText.setText("");
                fragment.repairContentEdit.setText("");
                fragment.appointmentTimeText.setText("");
                fragment.phoneNumberEdit.setText("");
                // Both lists are emptied so the next submit starts with no selected or uploaded
                // files.
                fragment.selectedAttachments.clear();
                fragment.attachmentAdapter.notifyDataSetChanged();
                fragment.uploadFiles.clear();
                fragment.attachmentsGrid.setVisibility(View.GONE);
                fragment.resetForm();
                fragment.showToast(STApplication.getContext(), AppUtils.getString2(R.string.txt_repair_success));
                fragment.notifyRepairSuccess();
                fragment.enableCommitButton();
                break;
            // Code 2 means saving the post or one of its attachment records failed.
            case 2:
                if (fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                fragment.showToast(STApplication.getContext(), AppUtils.getString2(R.string.txt_repair_fail));
                fragment.enableCommitButton();
                break;
            // RepairSubmitRunnable sends code 3 when any upload returned null; in that case the
            // post is never saved.
            case 3:
                if (fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                fragment.showToast(STApplication.getContext(), AppUtils.getString2(R.string.txt_upload_failure));
                fragment.enableCommitButton();
                break;
            case 6:
                fragment.dialogLoading.show();
                break;
            case 7:
                // Bundle.getInt returns 0 when the "position" key is absent, so such a message
                // removes the first attachment.
                int pos = msg.getData().getInt("position");
                fragment.selectedAttachments.remove(pos);
                fragment.attachmentAdapter.notifyDataSetChanged();
                if (fragment.dialogLoading.isShowing()) {
                    fragment.dialogLoading.dismiss();
                }
                fragment.showToast(STApplication.getContext(), AppUtils.getString2(R.string.txt_file_have_delete));
                break;
            case 5:
                int deletePosition = msg.getData().getInt("position");
                fragment.selectedAttachments.remove(deletePosition);
                fragment.attachmentAdapter.notifyDataSetChanged();
                // For example, deleting one of two attachments leaves size 1 and the grid visible;
                // deleting the last leaves 0 and hides it.
                if (fragment.selectedAttachments.size() == 0) {
                    fragment.attachmentsGrid.setVisibility(View.GONE);
                } else {
                    fragment.attachmentsGrid.setVisibility(View.VISIBLE);
                }
                break;
            // Code 8 comes 500 ms after a tap on an attachment and lets the grid take taps again.
            case 8:
                fragment.canClickItem = true;
                break;
            default:
                break;
        }
        // Handler's own handleMessage is called after every code, unknown ones included.
        super.handleMessage(msg);
    }
}
