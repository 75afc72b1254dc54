/*
 * Callback for the house delete request. On success it toasts and calls requestHouseList on the
 * house-info screen so the list reloads. On error it toasts a failure message and leaves the list
 * as it was.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class DeleteHouseCallback extends ResponseCallback<CommonResponse> {
    final CommunityHouseInfoActivity activity;
    DeleteHouseCallback(CommunityHouseInfoActivity activity) {
        this.activity=activity;
    }
    public void handleResponse(CommonResponse response) {
        activity.showToast(AppUtils.getString2(R.string.txt_delete_success));
        activity.requestHouseList();
    }
    @Override
    public void onError(String message) {
        activity.showToast(AppUtils.getString2(R.string.txt_delete_failure));
    }
    @Override
    public void onSuccess(CommonResponse response) {
        handleResponse(response);
    }
}
