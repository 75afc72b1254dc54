package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;

/**
 * Opens the message notice screen.
 */
class MessageNoticeClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	MessageNoticeClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		// 消息通知
		mineMainFragment.startActivity(new Intent(mineMainFragment.getContext(), MessageNoticeActivity.class));
	}
}
