package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.UserInfoResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Shows the user's name, and the avatar when asked.
 */
class UserInfoCallback extends ResponseCallback<UserInfoResponse> {

	final MineMainFragment mineMainFragment;
	final boolean refreshAvatar;

	UserInfoCallback(MineMainFragment mineMainFragment, boolean refreshAvatar) {
		this.mineMainFragment = mineMainFragment;
		this.refreshAvatar = refreshAvatar;
	}

	public void handleUserInfo(UserInfoResponse userInfoResponse) {
		mineMainFragment.userInfo = userInfoResponse.getResult();
		mineMainFragment.userNameView.setText(mineMainFragment.userInfo.getUsername());
		// refreshAvatar lets a caller update the name without reloading the image.
		if (refreshAvatar) {
			GlideImageLoader2.loadUserHead(mineMainFragment.userPhotoView, mineMainFragment.userInfo.getAvatar());
		}
	}

	@Override
	public void onError(String s) {
		//toast不处理不报错
	}

	@Override
	public void onSuccess(UserInfoResponse responseBase) {
		UserInfoResponse userInfoResponse = responseBase;
		handleUserInfo(userInfoResponse);
	}
}
