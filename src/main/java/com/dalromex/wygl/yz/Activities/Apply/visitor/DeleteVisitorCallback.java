/*
 * Handles the server reply to VisitorsTrafficDetailActivity.deleteVisitor. On success it shows a
 * toast, posts an event on RxBus and closes the detail screen; both failure paths only show the
 * message as a toast and leave the screen open.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

class DeleteVisitorCallback extends ResponseCallback<CommonResponse> {

    final VisitorsTrafficDetailActivity activity;
    DeleteVisitorCallback(VisitorsTrafficDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(CommonResponse responseBase) {
        onDeleteSuccess(responseBase);
    }

    public void onDeleteSuccess(CommonResponse response) {
        ToastUtils.showToast(activity.context,"删除成功");
        // This string must match the one DeleteEventAction compares against, or the history list
        // will not reload after the delete.
        RxBus.getInstance().post("DELETE_VISITORS_SUCCESS");
        activity.finish();

    }
    @Override
    public void onError(String exceptionTips) {
        ToastUtils.showToast(activity.context,exceptionTips);

    }

    @Override
    public void onMerchantError(String errorMessage) {
        ToastUtils.showToast(activity.context,errorMessage);
    }
}
