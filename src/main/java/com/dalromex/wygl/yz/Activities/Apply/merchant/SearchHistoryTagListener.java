/*
 * Handles a tag tap in MainSearchActivity. It takes the String at that position from hotTagAdapter
 * and puts it in searchEdit with the cursor at the end. It then shows results for that keyword and
 * saves it to history.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.widget.flowlayout.FlowTagLayout;
import com.dalromex.wygl.yz.widget.flowlayout.OnTagClickListener;

class SearchHistoryTagListener implements OnTagClickListener {
    final MainSearchActivity activity;

    SearchHistoryTagListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(FlowTagLayout parent, View view, int position) {
        String keyword = (String) activity.hotTagAdapter.getItem(position);
        activity.searchEdit.setText(keyword);
        activity.searchEdit.setSelection(activity.searchEdit.getText().length());
        activity.showResults(keyword);
        activity.saveHistory(keyword);
    }
}
