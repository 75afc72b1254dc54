/*
 * Gender option listener: option one writes the txt_man string and option two the txt_woman string
 * into both the sex label and the activity's gender field. The stored gender is the resource text
 * itself, so its value follows the app's string resources.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.OptionSelectListener;

class PersonalDataGenderListener implements OptionSelectListener {
    final PersonalDataActivity activity;

    PersonalDataGenderListener(PersonalDataActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onOptionOne() {
        activity.sexView.setText(AppUtils.getString2(R.string.txt_man));
        activity.gender = AppUtils.getString2(R.string.txt_man);
    }

    @Override
    public void onOptionTwo() {
        activity.sexView.setText(AppUtils.getString2(R.string.txt_woman));
        activity.gender = AppUtils.getString2(R.string.txt_woman);
    }
}
