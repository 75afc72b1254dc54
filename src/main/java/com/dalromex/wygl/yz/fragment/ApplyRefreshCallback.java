/*
 * Posts message 9 to the apply main fragment's handler when a common response succeeds; errors are
 * ignored.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ApplyRefreshCallback extends ResponseCallback<CommonResponse> {
    final ApplyMainFragment fragment;
    ApplyRefreshCallback(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onError(String message) {
    }

    public void onSuccess(CommonResponse responseBase) {
        requestRefresh(responseBase);
    }

    public void requestRefresh(CommonResponse response) {
        // The response body is never read; the arrival of a success is the only trigger.
        fragment.handler.sendEmptyMessage(9);
    }
}
