/*
 * Shows the unread message count on the apply main fragment, choosing between a numbered badge and
 * a more icon based on the count. Errors leave both views as they were.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.UnReadMsgCountResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class UnreadMsgCountCallback2 extends ResponseCallback<UnReadMsgCountResponse> {
    final ApplyMainFragment fragment;
    UnreadMsgCountCallback2(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onError(String message) {
    }

    public void onSuccess(UnReadMsgCountResponse responseBase) {
        showUnreadCount(responseBase);
    }

    public void showUnreadCount(UnReadMsgCountResponse response) {
        int i = response.getResult().getCount();
        // Worked cases: 0 hides both views; 5 shows the badge formatted with 5 and hides the icon;
        // 150 hides the badge and shows the more icon. A negative count also falls to the last
        // branch.
        if (i == 0) {
            fragment.messageCountView.setVisibility(View.GONE);
            fragment.noticeMoreIcon.setVisibility(View.GONE);
        } else if ((i > 0) && (i <= 99)) {
            fragment.messageCountView.setVisibility(View.VISIBLE);
            fragment.messageCountView.setText(String.format(AppUtils.getString2(R.string.ask_no_content), new Object[] { Integer.valueOf(i) }));
            fragment.noticeMoreIcon.setVisibility(View.GONE);
        } else {
            fragment.messageCountView.setVisibility(View.GONE);
            fragment.noticeMoreIcon.setVisibility(View.VISIBLE);
        }
    }
}
