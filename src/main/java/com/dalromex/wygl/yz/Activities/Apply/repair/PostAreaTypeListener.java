/*
 * Sets the repair area on the add form: option one stores postAreaType 1, shows the indoor text
 * and reveals the house row; option two stores 2, shows the public text and hides the row.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.OptionSelectListener;

class PostAreaTypeListener implements OptionSelectListener {

    final RepairAddFragment fragment;

    PostAreaTypeListener(RepairAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionOne() {
        fragment.postAreaType = 1;
        fragment.repairAreaText.setText(AppUtils.getString2(R.string.txt_indoor_matter));
        fragment.houseAreaLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOptionTwo() {
        fragment.postAreaType = 2;
        fragment.repairAreaText.setText(AppUtils.getString2(R.string.txt_public_matter));
        // This does not clear fragment.houseId, which RepairSubmitRunnable sends whatever the area
        // type.
        fragment.houseAreaLayout.setVisibility(View.GONE);
    }
}
