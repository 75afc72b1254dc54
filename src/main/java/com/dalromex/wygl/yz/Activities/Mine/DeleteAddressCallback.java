/*
 * Answers the delete request of AddressEditOrAddActivity. Success notifies the user, posts the
 * event and closes; either error shows a toast and keeps the screen open.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * After a delete the address list is told through the RxBus to reload, and this screen closes.
 */
class DeleteAddressCallback extends ResponseCallback<CommonResponse> {
    final AddressEditOrAddActivity activity;

    DeleteAddressCallback(AddressEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        activity.showToast(AppUtils.getString2(R.string.txt_delete_success));
        // Posted before finish. AddressChangedAction reloads on any String, so the text itself is
        // never checked there.
        RxBus.getInstance().post("DELETE_ADDRESS_SUCCESS");
        activity.finish();
    }

    @Override
    public void onError(String message) {
        // A transport error shows a fixed failure text; the message argument is not shown.
        activity.showToast(AppUtils.getString2(R.string.txt_delete_failure));
    }

    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
