/*
 * Handles the Enter key-down in SearchMallActivity's search box and copies the text into
 * activity.keyword. Empty text shows a toast. Any other text hides the soft keyboard and runs
 * searchMalls with the keyword.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;

class SearchMallKeyListener implements View.OnKeyListener {
    final SearchMallActivity activity;

    SearchMallKeyListener(SearchMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking for ACTION_DOWN keeps one Enter press from searching twice, once on key-down
        // and once on key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.keyword = activity.et.getText().toString();
            if (activity.keyword.equals("") || activity.keyword == null) {
                activity.showToast(AppUtils.getString2(R.string.txt_search_content_cannot_be_empty));
            } else {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                activity.searchMalls(activity.keyword);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still processes the key.
        return false;
    }
}
