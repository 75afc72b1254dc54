/*
 * Runs after a refund request is accepted. It announces APPLY_REFUND_SUCCESS on the RxBus, shows a
 * success toast and closes the refund screen. Errors show the server message instead and leave the
 * screen open.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RefundSubmitCallback extends ResponseCallback<CommonResponse> {
    final ApplyRefundActivity activity;

    RefundSubmitCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse net_response) {
        handleRefundSubmitted(net_response);
    }

    public void handleRefundSubmitted(CommonResponse response) {
        // Posted before the toast and finish, so the bus event goes out before this screen closes.
        RxBus.getInstance().post("APPLY_REFUND_SUCCESS");
        activity.showToast(AppUtils.getString2(R.string.txt_refund_application_submission_successful));
        activity.finish();
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
