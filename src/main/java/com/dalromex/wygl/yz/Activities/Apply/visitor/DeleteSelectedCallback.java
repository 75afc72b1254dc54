/*
 * Reports the result of the bulk pass delete with a toast and, on success, posts
 * DELETE_VISITORS_SUCCESS on RxBus.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * After the ticked passes are deleted, the same event as a single delete reloads the list.
 */
class DeleteSelectedCallback extends ResponseCallback<CommonResponse> {

    final VisitorHistoryRecordActivity activity;

    DeleteSelectedCallback(VisitorHistoryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        ToastUtils.showToast(activity.context, "删除成功");
        // This string must match what the list's RxBus subscriber listens for; the callback itself
        // never touches the adapter.
        RxBus.getInstance().post("DELETE_VISITORS_SUCCESS");
    }

    @Override
    public void onError(String exceptionTips) {
        // Both error kinds show their message and post nothing, so the list stays as it was.
        ToastUtils.showToast(activity.context, exceptionTips);
    }

    @Override
    public void onMerchantError(String errorMessage) {
        ToastUtils.showToast(activity.context, errorMessage);
    }
}
