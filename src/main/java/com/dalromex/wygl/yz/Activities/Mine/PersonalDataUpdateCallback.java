/*
 * On a successful profile update, shows a fixed success toast and finishes PersonalDataActivity.
 * onError has no body.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

class PersonalDataUpdateCallback extends ResponseCallback<CommonResponse> {
    final PersonalDataActivity activity;

    PersonalDataUpdateCallback(PersonalDataActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse base) {
        onUpdateSuccess(base);
    }

    public void onUpdateSuccess(CommonResponse response) {
        activity.showToast("更新信息成功");
        activity.finish();
    }

    @Override
    public void onError(String message) {

    }
}
