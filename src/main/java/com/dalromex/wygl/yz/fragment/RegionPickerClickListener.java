package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.RegionAdapter;

/**
 * Shows a dropdown for picking the region.
 */
class RegionPickerClickListener implements View.OnClickListener {

	final MineMainFragment mineMainFragment;

	RegionPickerClickListener(MineMainFragment mineMainFragment) {
		this.mineMainFragment = mineMainFragment;
	}

	@Override
	public void onClick(View v) {
		// Both helpers are created once and then reused.
		if (mineMainFragment.imageHelper == null) {
			mineMainFragment.imageHelper = new DropdownPopup();
		}
		if (mineMainFragment.dialogHelper == null) {
			mineMainFragment.dialogHelper = new RegionAdapter(mineMainFragment.getContext());
		}
		// The region list is reloaded on each click, so changes made since the last one are shown.
		mineMainFragment.dialogHelper.setData(STApplication.getInstance().getRegionList());
		mineMainFragment.dialogHelper.notifyDataSetChanged();
		mineMainFragment.imageHelper.show(mineMainFragment.getContext(), mineMainFragment.switchRegionView, mineMainFragment.dialogHelper);
		// The listener is set after show, on every click.
		mineMainFragment.imageHelper.setOnItemSelectListener(new RegionSelectedListener(this));
	}
}
