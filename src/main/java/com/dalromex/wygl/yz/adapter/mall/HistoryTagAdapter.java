/*
 * Extends the hot-tag list so that search history can be replaced as a whole.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.content.Context;

import com.dalromex.wygl.yz.Entities.Tag;

import java.util.List;

/**
 * Search history as tags; {@link #replaceTags(List)} shows a new history. A {@link Tag} shows its name, any other item its text.
 */
public class HistoryTagAdapter<T> extends HotTagAdapter<T> {

    public HistoryTagAdapter(Context context) {
        super(context);
    }

    public void replaceTags(List<T> list) {
        // A null list leaves the current history in place. Otherwise the old tags are cleared, and
        // addTags appends the new ones and redraws.
        if (list == null) {
            return;
        }
        tags.clear();
        addTags(list);
    }
}
