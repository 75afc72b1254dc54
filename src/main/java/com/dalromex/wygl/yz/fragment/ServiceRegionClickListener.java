/*
 * Handles a tap on the service home page's region switcher. Its DropdownPopup is kept in
 * regionHelper and its RegionAdapter in pagerAdapter; both are made once and reused. Each tap
 * refills the adapter from the application's region list before showing the popup at
 * switchRegionIcon.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.adapter.RegionAdapter;

/**
 * Shows the region dropdown of the service home page.
 */
class ServiceRegionClickListener implements View.OnClickListener {
    final ServiceMainFragment fragment;

    ServiceRegionClickListener(ServiceMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.regionHelper == null) {
            fragment.regionHelper = new DropdownPopup();
        }
        if (fragment.pagerAdapter == null) {
            fragment.pagerAdapter = new RegionAdapter(fragment.getContext());
        }
        // The list is read again on each tap, so the dropdown reflects the latest regions.
        fragment.pagerAdapter.setData(STApplication.getInstance().getRegionList());
        fragment.pagerAdapter.notifyDataSetChanged();
        fragment.regionHelper.show(fragment.getContext(), fragment.switchRegionIcon, fragment.pagerAdapter);
        // A new select listener replaces the old one on every tap; it reaches the fragment through
        // this object's field.
        fragment.regionHelper.setOnItemSelectListener(new ServiceRegionSelectListener(this));
    }
}
