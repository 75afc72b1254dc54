/*
 * Watches MainSearchActivity's search box. Non-empty text shows the clear button. When the text
 * becomes empty and isLoading marks the search prompt as showing, the prompt fades out over 500 ms
 * and HintFadeOutListener then restores the search home. Otherwise the home is shown at once.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class MainSearchTextWatcher implements TextWatcher {
    final MainSearchActivity activity;

    MainSearchTextWatcher(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText instead of s; both already hold the new text during onTextChanged.
        String txt = activity.searchEdit.getText().toString();
        // 如果空字符串
        if (txt.equals("")) {
            // 如果搜索提示正在显示，先淡出
            if (activity.isLoading) {
                activity.promptView.animate().alpha(0f).setDuration(500)
                        .setListener(new HintFadeOutListener(MainSearchTextWatcher.this));
            } else {
                // 显示搜索首页
                activity.showSearchHome();
            }
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
