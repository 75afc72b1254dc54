/*
 * Starts CommunityHouseInfoActivity from the profile fragment on tap; the fragment both builds the
 * intent and launches it.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.CommunityHouseInfoActivity;

/**
 * Opens the list of the user's communities and bound houses.
 */
class MineCommunityClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	MineCommunityClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		//小区房屋信息
		mineMainFragment.startActivity(new Intent(mineMainFragment.getContext(), CommunityHouseInfoActivity.class));
	}
}
