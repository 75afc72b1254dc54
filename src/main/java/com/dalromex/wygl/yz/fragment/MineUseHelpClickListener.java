/*
 * On tap, shows the txt_is_developing string as a short toast through the application context; no
 * screen is started.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;

/**
 * The help entry has no screen of its own in this version: tapping it only shows a toast saying
 * the feature is in development, as the other entries without a screen do.
 */
class MineUseHelpClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	MineUseHelpClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		//使用帮助
		Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_is_developing), Toast.LENGTH_SHORT).show();
	}
}
