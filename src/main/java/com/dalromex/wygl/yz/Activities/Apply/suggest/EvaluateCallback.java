/*
 * On a successful evaluation submit, shows a toast and broadcasts the suggest action that
 * SuggestDetailReceiver listens for to reload the advice. It then closes the evaluation activity
 * 700 ms later through FinishRunnable.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.Intent;
import android.os.Handler;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

class EvaluateCallback extends ResponseCallback<CommonResponse> {
    final SuggestEvaluationActivity activity;

    EvaluateCallback(SuggestEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final CommonResponse response) {
        handleEvaluateResponse(response);
    }

    public void handleEvaluateResponse(CommonResponse response) {
        activity.showToast("评论提交成功");
        Intent intent = new Intent();
        intent.setAction("com.dalromex.wygl.yz.activity.suggest");
        activity.sendBroadcast(intent);

        // The no-argument Handler posts to the looper of the thread running this callback.
        new Handler().postDelayed(new FinishRunnable(this), 700);
    }

    @Override
    public void onError(String errorMessage) {

    }
}
