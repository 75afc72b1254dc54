package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.ToastUtils;

/**
 * Shows the upload success toast.
 */
class AvatarUploadToastTask implements Runnable {

	final AvatarUploadCallback avatarUploadCallback;

	AvatarUploadToastTask(AvatarUploadCallback avatarUploadCallback) {
		this.avatarUploadCallback = avatarUploadCallback;
	}

	@Override
	public void run() {
		// Needs the fragment to still have a context when run.
		ToastUtils.showToast(avatarUploadCallback.mineMainFragment.getContext(), "头像上传成功");
	}
}
