/*
 * Starts MySetActivity from the profile fragment on tap.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.MySetActivity;

/**
 * Opens the settings screen.
 */
class MineSetClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	MineSetClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		//设置
		mineMainFragment.startActivity(new Intent(mineMainFragment.getContext(), MySetActivity.class));
	}
}
