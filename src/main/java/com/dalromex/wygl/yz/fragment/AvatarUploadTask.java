package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.net.NetworkApi;

/**
 * Uploads the avatar, then hands the result to the UI thread.
 */
class AvatarUploadTask implements Runnable {

	final MineMainFragment mineMainFragment;
	final String imagePath;

	AvatarUploadTask(MineMainFragment mineMainFragment, String imagePath) {
		this.mineMainFragment = mineMainFragment;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		// A blocking call, so this task must not run on the main thread.
		UploadFileResponse uploadResponse = NetworkApi.uploadHeadPhoto(mineMainFragment.getContext(), imagePath);
		AppUtils.runOnUiThread(new AvatarUploadResultTask(this, uploadResponse));
	}
}
