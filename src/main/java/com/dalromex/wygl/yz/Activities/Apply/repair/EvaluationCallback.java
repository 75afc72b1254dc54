/*
 * After an evaluation is submitted, shows a success toast, broadcasts the repair action so a
 * listening RepairRefreshReceiver reloads the detail, and closes the evaluation screen 700 ms
 * later through FinishActivityRunnable. Errors are ignored, so a failed submit leaves the screen
 * open.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.content.Intent;
import android.os.Handler;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class EvaluationCallback extends ResponseCallback<CommonResponse> {

    final RepairEvaluationActivity activity;

    EvaluationCallback(RepairEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        handleEvaluateResult(response);
    }

    @Override
    public void onError(String msg) {
    }

    public void handleEvaluateResult(CommonResponse response) {
        activity.showToast(AppUtils.getString2(R.string.txt_evaluate_success));
        // tell the detail screen to reload
        Intent intent = new Intent();
        intent.setAction("com.dalromex.wygl.yz.activity.repair");
        activity.sendBroadcast(intent);
        // new Handler() binds to the calling thread's looper; FinishActivityRunnable reaches the
        // activity through this callback's field.
        new Handler().postDelayed(new FinishActivityRunnable(this), 700L);
    }
}
