/*
 * Holds search tags in one growing list and draws each as a tag view. addTags appends and redraws,
 * and subclasses in this package reach the list directly.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.Tag;
import com.dalromex.wygl.yz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot search words as tags; {@link #addTags(List)} appends. A {@link Tag} shows its name, any other item its text.
 */
public class HotTagAdapter<T> extends BaseAdapter {
    private final Context context;
    /**
     * Package-private so HistoryTagAdapter can clear it. The list object itself is never replaced.
     */
    final List<T> tags = new ArrayList<>();

    public HotTagAdapter(Context context) {
        this.context = context;
    }

    public void addTags(List<T> list) {
        // A null list is ignored, with no redraw.
        if (list == null) {
            return;
        }
        tags.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        }
        // A Tag shows its name. Anything else is shown through String.valueOf, so a null item
        // reads "null".
        T item = tags.get(position);
        ((TextView) convertView.findViewById(R.id.tvTag)).setText(
                item instanceof Tag ? ((Tag) item).getName() : String.valueOf(item));
        return convertView;
    }
}
