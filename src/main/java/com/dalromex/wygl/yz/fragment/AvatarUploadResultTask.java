package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.UploadFileResponse;

/**
 * Passes the upload result to the fragment on the UI thread.
 */
class AvatarUploadResultTask implements Runnable {

	final AvatarUploadTask uploadTask;
	final UploadFileResponse uploadResponse;

	AvatarUploadResultTask(AvatarUploadTask avatarUploadTask, UploadFileResponse uploadFileResponse) {
		this.uploadTask = avatarUploadTask;
		this.uploadResponse = uploadFileResponse;
	}

	@Override
	public void run() {
		// The response may be whatever the upload returned, including failure.
		uploadTask.mineMainFragment.uploadAvatar(uploadResponse);
	}
}
