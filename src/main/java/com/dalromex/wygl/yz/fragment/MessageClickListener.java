/*
 * Opens MessageNoticeActivity from the owning CostMainFragment on each click. It builds the intent
 * from the fragment's context, so the fragment must be attached when the click arrives.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.Mine.MessageNoticeActivity;

class MessageClickListener implements View.OnClickListener {

    final CostMainFragment fragment;

    MessageClickListener(CostMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getContext(),
                MessageNoticeActivity.class));
    }
}
