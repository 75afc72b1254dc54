/*
 * Guards the owner pass screen with UserPrefs.isBindHouseNowCommunity. When that returns true it
 * starts OwnerPassQrActivity; otherwise it shows the txt_no_bind_house string as a short toast.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalromex.wygl.yz.Activities.Apply.visitor.OwnerPassQrActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * Opens the owner pass QR only once a house is bound; otherwise a toast is shown.
 */
class MineOwnerPassClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	MineOwnerPassClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		//业主通行证
		if (UserPrefs.isBindHouseNowCommunity()) {
			mineMainFragment.startActivity(new Intent(mineMainFragment.getContext(), OwnerPassQrActivity.class));
		} else {
			// Uses the application context, so the toast does not need the fragment to be
			// attached.
			Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_no_bind_house), Toast.LENGTH_SHORT).show();
		}
	}
}
