/*
 * Answers the request that sends a check code to the owner's mobile. Success opens
 * BindOwnerCheckCodeActivity; a merchant error shows the server message.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;

import com.dalromex.wygl.yz.Response.mine.BindOwnerResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * The server sent a code to the owner's mobile; the check screen gets the ID number and that
 * mobile.
 */
class OwnerMobileCodeCallback extends ResponseCallback<BindOwnerResponse> {
    final BindOwnerActivity activity;
    final String idNumber;

    OwnerMobileCodeCallback(BindOwnerActivity activity, String idNumber) {
        this.activity = activity;
        this.idNumber = idNumber;
    }

    @Override
    public void onSuccess(BindOwnerResponse response) {
        Intent intent = new Intent(activity, BindOwnerCheckCodeActivity.class);
        // The ID number comes from the constructor and the mobile from the response. This screen
        // stays open, so back returns to it.
        intent.putExtra("idcard", idNumber);
        intent.putExtra("mobile", response.getResult().getMobile());
        activity.startActivity(intent);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
