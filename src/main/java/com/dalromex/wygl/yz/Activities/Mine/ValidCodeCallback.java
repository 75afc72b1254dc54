/*
 * Handles the reply to submitting the SMS code of AddHouseSmsCheckActivity.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * The code was right and the house is bound. The bind-success broadcast closes the screens of the
 * binding flow and makes the house list reload; this screen closes itself.
 */
class ValidCodeCallback extends ResponseCallback<CommonResponse> {
    final AddHouseSmsCheckActivity activity;

    ValidCodeCallback(AddHouseSmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // The toast and the broadcast both use the activity as their context, so they run before
        // finish().
        activity.showToast("房屋绑定成功");
        Intent intent = new Intent();
        intent.setAction("com.dalromex.wygl.yz.bind.success");
        activity.sendBroadcast(intent);
        activity.finish();
    }

    @Override
    public void onError(String message) {

    }

    /**
     * A refused code shows the server's message and keeps the screen open for another try.
     */
    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
