package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.PersonalDataActivity;

/**
 * Opens the personal data screen with the current user info.
 */
class PersonalDataClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	PersonalDataClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		//个人资料
		Intent intent = new Intent(mineMainFragment.getActivity(), PersonalDataActivity.class);
		// userInfo may still be null if user info has not loaded yet.
		intent.putExtra("personaInfo", mineMainFragment.userInfo);
		mineMainFragment.startActivity(intent);
	}
}
