/*
 * Handles a tag tap in MainSearchActivity. It takes the Tag at that position from
 * historyTagAdapter, fills searchEdit with its name, moves the cursor to the end and shows
 * results. Unlike SearchHistoryTagListener, it does not call saveHistory.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.Entities.Tag;
import com.dalromex.wygl.yz.widget.flowlayout.FlowTagLayout;
import com.dalromex.wygl.yz.widget.flowlayout.OnTagClickListener;

class SearchHotTagListener implements OnTagClickListener {
    final MainSearchActivity activity;

    SearchHotTagListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(FlowTagLayout parent, View view, int position) {
        Tag tag = (Tag) activity.historyTagAdapter.getItem(position);
        activity.searchEdit.setText(tag.getName());
        activity.searchEdit.setSelection(activity.searchEdit.getText().length());
        activity.showResults(tag.getName());
    }
}
