/*
 * Watches the search box and copies its text into the activity's keyword on every edit. Empty text
 * hides the clear icon; otherwise the icon shows and searchGoods runs, so each keystroke with
 * non-empty text starts a new search.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchServiceGoodsActivity activity;

    SearchTextWatcher(SearchServiceGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        activity.keyword = activity.etSearchKey.getText().toString();
        // Clearing the box only hides the icon and starts no search, so the last results stay
        // shown.
        if (activity.keyword.equals("") || activity.keyword == null) {
            activity.ivSc.setVisibility(View.GONE);

        } else {
            activity.ivSc.setVisibility(View.VISIBLE);
            activity.searchGoods(activity.keyword);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
