/*
 * On a tap, loads the application's current region list into a dropdown and shows it under the
 * fragment's switch icon. The popup and adapter are created lazily and kept on the fragment, so
 * later taps reuse them. A new SwitchRegionSelectListener is attached after each show.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.adapter.RegionAdapter;

/**
 * Shows the region dropdown of the cost page, creating the popup and adapter the first time only.
 */
class SwitchRegionClickListener implements View.OnClickListener {
    final CostMainFragment fragment;

    SwitchRegionClickListener(CostMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.commonHelper == null) {
            fragment.commonHelper = new DropdownPopup();
        }
        if (fragment.noticeAdapter == null) {
            fragment.noticeAdapter = new RegionAdapter(fragment.getContext());
        }
        // The data is set again on every tap, so the list includes regions loaded since the
        // dropdown was last opened.
        fragment.noticeAdapter.setData(STApplication.getInstance().getRegionList());
        fragment.noticeAdapter.notifyDataSetChanged();
        fragment.commonHelper.show(fragment.getContext(), fragment.switchRegionIcon, fragment.noticeAdapter);
        fragment.commonHelper.setOnItemSelectListener(new SwitchRegionSelectListener(this));
    }
}
