package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.TestPickViewActivity;

/**
 * Opens the test pick view screen.
 */
class TestPickViewClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	TestPickViewClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		// Starts the activity from the fragment's context.
		mineMainFragment.startActivity(new Intent(mineMainFragment.getContext(), TestPickViewActivity.class));
	}
}
