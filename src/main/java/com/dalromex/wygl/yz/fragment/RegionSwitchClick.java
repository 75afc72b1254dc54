/*
 * Shows the region dropdown under the apply main fragment's switch icon. It creates the popup and
 * adapter on first use and fills the adapter with the application's current region list.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.adapter.RegionAdapter;

class RegionSwitchClick implements View.OnClickListener {
    final ApplyMainFragment fragment;
    RegionSwitchClick(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onClick(View view) {
        if (fragment.dropdownPopup == null) {
            fragment.dropdownPopup = new DropdownPopup();
        }
        if (fragment.regionAdapter == null) {
            fragment.regionAdapter = new RegionAdapter(fragment.getContext());
        }
        // The data is reloaded on every click, so the dropdown reflects changes to the region list
        // made since the adapter was built.
        fragment.regionAdapter.setData(STApplication.getInstance().getRegionList());
        fragment.regionAdapter.notifyDataSetChanged();
        fragment.dropdownPopup.show(fragment.getContext(), fragment.switchRegionIcon, fragment.regionAdapter);
        // A new selection listener is attached after each show.
        fragment.dropdownPopup.setOnItemSelectListener(new RegionItemSelectListener(this));
    }
}
