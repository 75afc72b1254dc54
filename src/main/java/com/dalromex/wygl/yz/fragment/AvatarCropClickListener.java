package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.uphead.PicCutActivity;

/**
 * Opens the avatar crop screen.
 */
class AvatarCropClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	AvatarCropClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mineMainFragment.getActivity(), PicCutActivity.class);
		// Request code 1 is how the fragment recognises the crop result.
		mineMainFragment.startActivityForResult(intent, 1);
		//上面的方法启动设置一个没有动画的overridePendingTransition动画
		mineMainFragment.getActivity().overridePendingTransition(0, 0);
	}
}
