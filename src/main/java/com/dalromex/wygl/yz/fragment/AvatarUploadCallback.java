package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Response.CommonResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Reports a finished avatar upload.
 */
class AvatarUploadCallback extends ResponseCallback<CommonResponse> {

	final MineMainFragment mineMainFragment;

	AvatarUploadCallback(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	public void handleAvatarUploaded(CommonResponse commonResponse) {
		// The toast is posted to the UI thread instead of shown directly.
		AppUtils.runOnUiThread(new AvatarUploadToastTask(this));
	}

	@Override
	public void onError(String s) {
	}

	@Override
	public void onSuccess(CommonResponse responseBase) {
		CommonResponse commonResponse = responseBase;
		handleAvatarUploaded(commonResponse);
	}
}
