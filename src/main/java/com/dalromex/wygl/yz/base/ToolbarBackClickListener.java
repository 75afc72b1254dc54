/*
 * Click listener that finishes its BaseToolbarActivity; onCreate attaches it to the toolbar back
 * icon.
 */
package com.dalromex.wygl.yz.base;

import android.view.View;

class ToolbarBackClickListener implements View.OnClickListener {
    final BaseToolbarActivity activity;

    ToolbarBackClickListener(BaseToolbarActivity baseToolbarActivity) {
        this.activity = baseToolbarActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
