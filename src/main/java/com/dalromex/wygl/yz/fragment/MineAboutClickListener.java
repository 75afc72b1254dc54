/*
 * Starts AboutUsActivity from the profile fragment on tap, building the intent with the fragment's
 * context.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.AboutUsActivity;

/**
 * Opens the about-us screen.
 */
class MineAboutClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	MineAboutClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		//关于我们
		mineMainFragment.startActivity(new Intent(mineMainFragment.getContext(), AboutUsActivity.class));
	}
}
