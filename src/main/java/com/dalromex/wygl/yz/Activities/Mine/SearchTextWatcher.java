/*
 * Runs a house search as the text changes. After each change it reads the whole search field. If
 * the field is non-empty, the clear button is shown and a search starts for that text. If it is
 * empty, the button is hidden and no search is made.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchHouseActivity activity;

    SearchTextWatcher(SearchHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The text is read from the field instead of from charSequence, so the search always uses
        // the field's current content.
        String name = activity.searchEditText.getText().toString();
        if (!name.equals("")) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchHouse(name);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
