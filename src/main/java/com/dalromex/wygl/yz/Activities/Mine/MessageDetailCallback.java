/*
 * Callback for the message detail request. On success it hides the load-failure view and hands the
 * response to the detail screen for display. On error it shows that view and leaves any content
 * already on screen.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.notice.MessageDetailResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class MessageDetailCallback extends ResponseCallback<MessageDetailResponse> {
    final MessageDetailActivityNotice activity;
    MessageDetailCallback(MessageDetailActivityNotice activity) {
        this.activity=activity;
    }
    public void handleResponse(MessageDetailResponse response) {
        activity.loadFailView.setVisibility(View.GONE);
        activity.showDetail(response);
    }
    @Override
    public void onError(String message) {
        activity.loadFailView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onSuccess(MessageDetailResponse response) {
        handleResponse(response);
    }
}
