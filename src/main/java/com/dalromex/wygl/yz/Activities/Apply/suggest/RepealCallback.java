/*
 * Handles the reply to a withdraw request for one advice row. On success it removes the row at the
 * position captured when the request was made, refreshes the adapter and confirms with a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Removes the withdrawn complaint's row; a merchant error shows the server's message.
 */
class RepealCallback extends ResponseCallback<CommonResponse> {

    final SuggestListFragment fragment;
    /**
     * Captured when the request is made; the row removed is whichever one sits at this index when
     * the response arrives.
     */
    final int position;

    RepealCallback(SuggestListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        fragment.adviceAdapter.removeItem(position);
        fragment.adviceAdapter.notifyDataSetChanged();
        fragment.showToast(fragment.getContext(), AppUtils.getString2(R.string.txt_backout_success));
    }

    @Override
    public void onMerchantError(String merchantError) {
        fragment.showToast(fragment.getContext(), merchantError);
    }

    /**
     * Plain errors show nothing and leave the row in place.
     */
    @Override
    public void onError(String error) {
    }
}
