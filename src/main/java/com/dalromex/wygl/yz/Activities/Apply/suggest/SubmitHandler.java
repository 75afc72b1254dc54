/*
 * Runs UI changes for SuggestAddFragment from numbered messages, so UploadTask and SaveAdviceTask
 * report through message codes. Message 4 opens the loading dialog, and 1 or 2 close it with
 * success or failure. Message 3 closes it after an upload failure, 5 and 7 remove an attachment by
 * the "position" extra, 6 shows the file type popup and 8 re-enables item opening.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;

class SubmitHandler extends Handler {
    final SuggestAddFragment fragment;

    SubmitHandler(SuggestAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 提交成功

                if (fragment.loadingDialog.isShowing()) {

                    fragment.loadingDialog.dismiss();
                }
                // 清空输入的建议，
                fragment.adviceInput.setText("");
                // Success clears the text, the attachment list and uploadedFiles together, so the
                // next submit starts with no files linked from this one.
                fragment.attachmentItems.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.uploadedFiles.clear();

                // This toast uses the application context, unlike the other toasts, which use the
                // fragment's context.
                fragment.showToast(STApplication.getAppContext(), AppUtils.getString2(R.string.txt_submit_success));
                break;
            case 2: // 提交失败
                if (fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                fragment.showToast(fragment.getContext(), AppUtils.getString2(R.string.txt_submit_failure));
                break;
            case 3: // 上传失败
                if (fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
                fragment.showToast(fragment.getContext(), AppUtils.getString2(R.string.txt_upload_failure));
                break;
            case 4: // 开始提交
                fragment.loadingDialog.show();
                break;
            case 5: // 删除附件
                Bundle bundle = msg.getData();
                // Bundle.getInt returns 0 when the key is missing, so a message without it removes
                // the first attachment.
                int position = bundle.getInt("position");
                fragment.attachmentItems.remove(position);
                fragment.adapter.notifyDataSetChanged();
                break;
            case 6: //显示文件类型选择框
                fragment.filePopup.show();
                break;
            case 7: //删除附件并关闭文件类型选择框
                int removeIndex = msg.getData().getInt("position");
                fragment.attachmentItems.remove(removeIndex);
                fragment.adapter.notifyDataSetChanged();
                if (fragment.filePopup.isShowing()) {
                    fragment.filePopup.dismiss();
                }

                fragment.showToast(fragment.getContext(), AppUtils.getString2(R.string.txt_file_have_delete));
                break;

            case 8: //启用选项
                fragment.canOpenItem = true;
                break;

        }
        // Codes that match no case fall through to the base handler.
        super.handleMessage(msg);
    }

}
