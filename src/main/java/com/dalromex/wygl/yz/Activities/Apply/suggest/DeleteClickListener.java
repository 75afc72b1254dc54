/*
 * Dialog button listener that holds one attachment position. Only a click whose which equals
 * R.id.btn_ok asks SuggestAddFragment to send the delete request for that position; other buttons
 * do nothing.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final SuggestAddFragment fragment;
    final int position;

    DeleteClickListener(SuggestAddFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.btn_ok:
                // 发送删除请求
                fragment.sendDeleteMessage(position);
                break;
        }
    }
}
