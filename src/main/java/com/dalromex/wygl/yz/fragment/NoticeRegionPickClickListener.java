/*
 * Handles a tap on the older notices fragment's region switcher. The DropdownPopup lives in the
 * fragment's imageHelper field and the RegionAdapter in dialogHelper. Both survive across taps.
 * Each tap refills the adapter, shows the popup anchored to switchRegionView, and registers a
 * listener that switches the region.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.adapter.RegionAdapter;

/**
 * Shows the region dropdown of the older notices fragment, creating the popup and adapter the first time only.
 */
class NoticeRegionPickClickListener implements View.OnClickListener {
    final NoticeMainFragment fragment;

    NoticeRegionPickClickListener(NoticeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The null checks make this tap reuse the popup and adapter made by an earlier one.
        if (fragment.imageHelper == null) {
            fragment.imageHelper = new DropdownPopup();
        }
        if (fragment.dialogHelper == null) {
            fragment.dialogHelper = new RegionAdapter(fragment.getContext());
        }
        // The region list is read again on each click so it stays current.
        fragment.dialogHelper.setData(STApplication.getInstance().getRegionList());
        fragment.dialogHelper.notifyDataSetChanged();
        fragment.imageHelper.show(fragment.getContext(), fragment.switchRegionView, fragment.dialogHelper);
        // Set after show, and replaced by a new instance on every tap; the new listener reaches
        // the fragment through this object's field.
        fragment.imageHelper.setOnItemSelectListener(new NoticeRegionSelectListener(this));
    }
}
