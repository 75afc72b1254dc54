/*
 * Click handler that asks MySetActivity to show its log-out dialog and does nothing else.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

class MySetActionClickListener implements View.OnClickListener {
    final MySetActivity activity;

    MySetActionClickListener(MySetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLogOutDialog();
    }
}
