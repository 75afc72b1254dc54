/*
 * Confirm-button listener for the repeal dialog from SuggestListFragment.showRepealDialog, keeping
 * the row position and advice type captured when the dialog opened.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class RepealClickListener implements DialogInterface.OnClickListener {

    final SuggestListFragment fragment;
    final int adviceType;
    final int position;

    RepealClickListener(SuggestListFragment fragment, int adviceType, int position) {
        this.fragment = fragment;
        this.adviceType = adviceType;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.btn_ok:
                // 如果是投诉，则发送撤销请求
                if (adviceType == 1) {
                    // Only type 1 reaches repealAdvice; for other types the OK click does nothing.
                    fragment.repealAdvice(position);
                }
                break;
        }
    }
}
