/*
 * Handles the server's reply to a back-out request for one row of the repair list fragment. On
 * success it removes that row from the fragment's adapter, redraws the list and shows a success
 * toast. A merchant error is shown as a toast, and any other error is dropped silently.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RepairBackoutCallback extends ResponseCallback<CommonResponse> {
    final RepairListFragment fragment;
    /**
     * Adapter index of the row to remove once the server confirms, fixed when the request is sent.
     */
    final int position;

    RepairBackoutCallback(RepairListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        handleSuccess(response);
    }

    @Override
    public void onMerchantError(String merchantError) {
        fragment.showToast(fragment.getContext(), merchantError);
    }

    @Override
    public void onError(String error) {

    }

    public void handleSuccess(CommonResponse response) {
        fragment.adapter.removeItem(position);
        fragment.adapter.notifyDataSetChanged();
        fragment.showToast(fragment.getContext(), AppUtils.getString2(R.string.txt_backout_success));
    }
}
