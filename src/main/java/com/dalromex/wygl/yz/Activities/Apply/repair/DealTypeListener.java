/*
 * Handles the two answers of the deal-type choice: option one sets isQuick 1 and shows the
 * fast-deal text, option two sets isQuick 2 and opens a time picker.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.OptionSelectListener;

class DealTypeListener implements OptionSelectListener {

    final RepairAddFragment fragment;

    DealTypeListener(RepairAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionOne() {
        fragment.isQuick = 1;
        fragment.appointmentTimeText.setText(AppUtils.getString2(R.string.txt_fast_deal_with));
    }

    @Override
    public void onOptionTwo() {
        fragment.isQuick = 2;
        // The picked time reaches fragment.appointmentDate through DatePickListener.
        fragment.showTimePicker(new DatePickListener(this));
    }
}
