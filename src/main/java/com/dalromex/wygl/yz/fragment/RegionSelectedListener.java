package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * Switches region when the user picks a different one.
 */
class RegionSelectedListener implements ItemSelectListener {

	final RegionPickerClickListener regionPickerClickListener;

	RegionSelectedListener(RegionPickerClickListener regionPickerClickListener) {
		this.regionPickerClickListener = regionPickerClickListener;
	}

	@Override
	public void onItemSelected(int position) {
		MyRegionHouseResponse.ResultBean.ListBean selectedRegion = (MyRegionHouseResponse.ResultBean.ListBean) regionPickerClickListener.mineMainFragment.dialogHelper.getItem(position);
		String currentRegionName = UserPrefs.getRegionName();
		// Names are compared, so picking the current region does nothing; two regions with equal
		// names cannot be switched between.
		if (!selectedRegion.getName().equals(currentRegionName)) {
			//真的切换了不同区域
			regionPickerClickListener.mineMainFragment.regionNameView.setText(selectedRegion.getName());
			AppUtils.switchRegion(selectedRegion, regionPickerClickListener.mineMainFragment.getActivity());
		}
	}
}
