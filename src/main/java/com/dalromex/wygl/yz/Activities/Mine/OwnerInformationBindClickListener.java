/*
 * Click handler on the owner information screen that opens BindOwnerActivity. It starts that
 * screen from the activity it was built with.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.view.View;

class OwnerInformationBindClickListener implements View.OnClickListener {
    final OwnerInformationActivity activity;

    OwnerInformationBindClickListener(OwnerInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BindOwnerActivity.class);
        this.activity.startActivity(intent);
    }
}
