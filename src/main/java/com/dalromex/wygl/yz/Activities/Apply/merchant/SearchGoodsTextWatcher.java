/*
 * Searches SearchGoodsActivity as the user types. Each change to non-empty text shows ivSc and
 * calls searchGoods with the whole text, so typing "tea" sends searches for "t", "te" and "tea".
 * Text that becomes empty only hides ivSc.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchGoodsTextWatcher implements TextWatcher {
    final SearchGoodsActivity activity;

    SearchGoodsTextWatcher(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String txt = activity.et.getText().toString();
        // 如果空字符串
        if (txt.equals("")) {
            activity.ivSc.setVisibility(View.GONE);
        } else {
            activity.ivSc.setVisibility(View.VISIBLE);
            activity.searchGoods(txt);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
