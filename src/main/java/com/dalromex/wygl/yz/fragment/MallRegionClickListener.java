/*
 * On tap, creates the page's DropdownPopup and RegionAdapter if they are missing. It refills the
 * adapter from the application's region list and shows the dropdown under the switch icon. A new
 * MallRegionSelectListener is attached on each tap, and it reaches the adapter through this
 * listener's fragment.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.adapter.RegionAdapter;

/**
 * Shows the region dropdown of the mall home page.
 */
class MallRegionClickListener implements View.OnClickListener {
    final ShoppingMallFragment fragment;

    MallRegionClickListener(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both objects are created once and kept on the fragment, so later taps reuse them.
        if (fragment.loadingHelper == null) {
            fragment.loadingHelper = new DropdownPopup();
        }
        if (fragment.dataHelper == null) {
            fragment.dataHelper = new RegionAdapter(fragment.getContext());
        }
        // Refilled on every tap, so regions that changed since the last open show up.
        fragment.dataHelper.setData(STApplication.getInstance().getRegionList());
        fragment.dataHelper.notifyDataSetChanged();
        fragment.loadingHelper.show(fragment.getContext(), fragment.switchRegionIcon, fragment.dataHelper);
        // Set after show, and each tap replaces the earlier select listener.
        fragment.loadingHelper.setOnItemSelectListener(new MallRegionSelectListener(this));
    }
}
