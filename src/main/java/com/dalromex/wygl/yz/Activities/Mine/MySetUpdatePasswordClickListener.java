/*
 * Click handler that opens UpdatePasswordActivity from the settings screen, using the activity's
 * context.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.view.View;

class MySetUpdatePasswordClickListener implements View.OnClickListener {
    final MySetActivity activity;

    MySetUpdatePasswordClickListener(MySetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.context, UpdatePasswordActivity.class);
        activity.startActivity(i);
    }
}
