/*
 * Fills the owner information screen from the server reply with the owner name, region name and
 * house code. On success the load-failure view is hidden before the text is set. On error it is
 * shown.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.GetOwnerInfoResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class OwnerInfoCallback extends ResponseCallback<GetOwnerInfoResponse> {
    final OwnerInformationActivity activity;

    OwnerInfoCallback(OwnerInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetOwnerInfoResponse base) {
        showOwnerInfo(base);
    }

    public void showOwnerInfo(GetOwnerInfoResponse response) {
        // Hiding this first clears a failure view left by an earlier failed load.
        this.activity.loadFailView.setVisibility(View.GONE);
        GetOwnerInfoResponse.Result result = response.getResult();
        activity.ownerView.setText(result.getOwnerName());
        activity.communityView.setText(result.getRegionName());
        activity.houseView.setText(result.getHouseCode());
    }

    @Override
    public void onError(String message) {
        this.activity.loadFailView.setVisibility(View.VISIBLE);
    }
}
