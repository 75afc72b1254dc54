/*
 * Handles the reply to an evaluation submission. On success it shows a fixed confirmation toast
 * and, 700 ms later, posts message 1 to the activity's handler; ContactsEvaluationHandler finishes
 * its activity on that code. Errors are ignored.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

class CommentSubmitCallback extends ResponseCallback<CommonResponse> {
    final ContactsEvaluationActivity activity;

    CommentSubmitCallback(ContactsEvaluationActivity contactsEvaluationActivity) {
        activity = contactsEvaluationActivity;
    }

    @Override
    public void onSuccess(CommonResponse baseRes) {
        onCommentSubmitted(baseRes);
    }

    public void onCommentSubmitted(CommonResponse baseRes) {
        activity.showToast("评价成功");
        activity.handler.sendEmptyMessageDelayed(1, 700);
    }

    @Override
    public void onError(String errorMsg) {
    }
}
