/*
 * Fills the owner name on the monthly cost detail screen: a successful user-info response passes
 * its result's full name to ownerView, while an error is ignored and the view keeps its current
 * text.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.UserInfoResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class UserInfoCallback extends ResponseCallback<UserInfoResponse> {

    final MonthlyCostDetailActivity activity;

    UserInfoCallback(MonthlyCostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoResponse response) {
        UserInfoResponse userInfoResponse = (UserInfoResponse) response;
        onUserInfoLoaded(userInfoResponse);
    }

    @Override
    public void onError(String errorMsg) {

    }

    public void onUserInfoLoaded(UserInfoResponse response) {
        // A response whose result is null throws NullPointerException here.
        activity.ownerView.setText(response.getResult().getFullname());
    }

}
