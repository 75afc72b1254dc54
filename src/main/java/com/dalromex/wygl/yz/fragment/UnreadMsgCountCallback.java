package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.UnReadMsgCountResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Shows the unread message badge.
 */
class UnreadMsgCountCallback extends ResponseCallback<UnReadMsgCountResponse> {

	final MineMainFragment mineMainFragment;

	UnreadMsgCountCallback(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	public void showUnreadCount(UnReadMsgCountResponse unReadMsgCountResponse) {
		int count = unReadMsgCountResponse.getResult().getCount();
		// A count of 0 hides both views and returns early.
		if (count == 0) {
			mineMainFragment.noticeNumView.setVisibility(View.GONE);
			mineMainFragment.noticeMoreView.setVisibility(View.GONE);
			return;
		}
		// Counts from 1 to 99 show the number; over 99 shows only the more view, e.g. 150.
		if (count > 0 && count <= 99) {
			mineMainFragment.noticeNumView.setVisibility(View.VISIBLE);
			mineMainFragment.noticeNumView.setText(String.format(AppUtils.getString2(R.string.ask_no_content), count));
			mineMainFragment.noticeMoreView.setVisibility(View.GONE);
		} else {
			mineMainFragment.noticeNumView.setVisibility(View.GONE);
			mineMainFragment.noticeMoreView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(String s) {
		//不理
	}

	@Override
	public void onSuccess(UnReadMsgCountResponse responseBase) {
		UnReadMsgCountResponse unReadMsgCountResponse = responseBase;
		showUnreadCount(unReadMsgCountResponse);
	}
}
