/*
 * Reacts to a button in MainSearchActivity's clear-history dialog: for the btn_ok case it deletes
 * every stored search history entry and hides historyTagContainer. Any other button value does
 * nothing.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.DialogInterface;
import android.view.View;

import com.dalromex.wygl.yz.R;

class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
    final MainSearchActivity activity;

    ClearHistoryDialogListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case R.id.btn_ok:
                // 清空搜索历史
                activity.searchHistoryStore.deleteAll();
                activity.historyTagContainer.setVisibility(View.GONE);
                break;
        }
    }
}
