/*
 * Base reply callback that turns an unread-message count into badge visibility. Subclasses only
 * say which count text and which overflow icon to use, and onSuccess picks one of three states
 * from the count.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.UnReadMsgCountResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Shows an unread message badge: 0 hides both views; 1 to 99 shows the number; more shows only
 * the icon. Each page names its own two views.
 */
abstract class UnreadBadgeCallback extends ResponseCallback<UnReadMsgCountResponse> {

    abstract TextView countView();

    abstract View moreView();

    /**
     * Failures are ignored, so the badge keeps whatever state it already had.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onSuccess(UnReadMsgCountResponse response) {
        int count = response.getResult().getCount();
        if (count == 0) {
            countView().setVisibility(View.GONE);
            moreView().setVisibility(View.GONE);
        } else if (count > 0 && count <= 99) {
            countView().setVisibility(View.VISIBLE);
            // Example: a count of 7 is formatted into the ask_no_content string and shown, and the
            // overflow icon is hidden.
            countView().setText(String.format(AppUtils.getString2(R.string.ask_no_content), count));
            moreView().setVisibility(View.GONE);
        } else {
            // Reached for counts of 100 and above, and also for negative counts: only the overflow
            // icon is shown.
            countView().setVisibility(View.GONE);
            moreView().setVisibility(View.VISIBLE);
        }
    }
}
