/*
 * Opens the message notice screen when the view is clicked, building the intent from the apply
 * main fragment's context and starting it through that fragment.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;

class ApplyMessageClick implements View.OnClickListener {
    final ApplyMainFragment fragment;
    ApplyMessageClick(ApplyMainFragment applymainfragment) {
        fragment = applymainfragment;
    }

    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), MessageNoticeActivity.class));
    }
}
