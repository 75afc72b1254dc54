/*
 * RxJava action that waits for a COMMENT_ORDER_SUCCESS string event and then schedules a
 * CommentOrderRefreshTask on the UI thread one second later.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;

import rx.functions.Action1;

class CommentOrderSuccessListener
    implements Action1 {

    CommentOrderSuccessListener(ToEvaluateOrderFragment toevaluateorderfragment) {
        fragment = toevaluateorderfragment;
    }
    public void onCommentSuccess(String s)
    {
        if ("COMMENT_ORDER_SUCCESS".equals(s))
            AppUtils.runOnUiThreadDelayed(new CommentOrderRefreshTask(this), 1000L);
    }

    public void call(Object obj)
    {
        // Events arrive untyped and are cast to String before they are matched.
        onCommentSuccess((String)obj);
    }

    final ToEvaluateOrderFragment fragment;

}
