/*
 * Handles the reply to saving an address from AddressEditOrAddActivity.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * After a save the address list is told through the RxBus to reload, and this screen closes.
 */
class SaveAddressCallback extends ResponseCallback<CommonResponse> {
    final AddressEditOrAddActivity activity;

    SaveAddressCallback(AddressEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // The event is posted before finish(), so it goes out while this screen is still closing.
        RxBus.getInstance().post("SAVE_ADDRESS_SUCCESS");
        activity.finish();
    }

    @Override
    public void onError(String message) {

    }

    /**
     * A server-side refusal shows its message and leaves the screen open, so the form can be
     * corrected and saved again.
     */
    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
