/*
 * Handles the server's reply to a submitted order comment for DistributionEvaluationActivity. On
 * success it shows a confirmation toast and, for one form type, returns the star score to the
 * calling screen. It then broadcasts COMMENT_ORDER_SUCCESS on RxBus and closes the activity. A
 * merchant error only shows its message, and a general error is ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.content.Intent;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;

class CommentSubmitCallback extends ResponseCallback<PageOrderResponse> {
    final DistributionEvaluationActivity activity;

    CommentSubmitCallback(DistributionEvaluationActivity activity) {
        this.activity = activity;
    }

    public void onCommentSubmitted(PageOrderResponse response) {
        activity.showToast(AppUtils.getString2(R.string.txt_comment_success));
        // The "grade" result is set only when formType equals ServerConfig.sexTypeA. It is set
        // before finish() so the caller receives it; other form types finish without a result.
        if (activity.formType == ServerConfig.sexTypeA) {
            Intent intent = new Intent();
            intent.putExtra("grade", activity.starScore);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        RxBus.getInstance().publish("COMMENT_ORDER_SUCCESS");
        activity.finish();
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.activity, msg);
    }

    @Override
    public void onError(String msg) {
        // do nothing
    }

    @Override
    public void onSuccess(PageOrderResponse responseBase) {
        onCommentSubmitted(responseBase);
    }
}
