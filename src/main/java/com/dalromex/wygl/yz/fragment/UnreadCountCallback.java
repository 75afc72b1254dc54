package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.UnReadMsgCountResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Shows the unread message badge on the mall home page.
 */
class UnreadCountCallback extends ResponseCallback<UnReadMsgCountResponse> {
    final ShoppingMallFragment fragment;

    UnreadCountCallback(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onSuccess(UnReadMsgCountResponse response) {
        int count = response.getResult().getCount();
        // 0 hides both views; 1 to 99 shows the number; more shows only the icon.
        if (count == 0) {
            fragment.messageCountView.setVisibility(View.GONE);
            fragment.noticeMoreIcon.setVisibility(View.GONE);
        } else if (count > 0 && count <= 99) {
            fragment.messageCountView.setVisibility(View.VISIBLE);
            fragment.messageCountView.setText(String.format(AppUtils.getString2(R.string.ask_no_content), count));
            fragment.noticeMoreIcon.setVisibility(View.GONE);
        } else {
            fragment.messageCountView.setVisibility(View.GONE);
            fragment.noticeMoreIcon.setVisibility(View.VISIBLE);
        }
    }
}
