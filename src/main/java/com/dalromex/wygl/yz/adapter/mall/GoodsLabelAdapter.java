/*
 * Lists goods categories as text rows and marks one as selected. setSelected stores the position,
 * updates each label's select flag to match, and redraws. getView decides the highlight from the
 * stored position only: the selected row gets the row background and accent text, the others the
 * group background and main text.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.GoodsLabel;
import com.dalromex.wygl.yz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods categories beside a shop's goods list; the selected one is highlighted.
 */
public class GoodsLabelAdapter extends BaseAdapter {
    private List<GoodsLabel> labels = new ArrayList<>();
    /**
     * Starts at 0, so the first label is highlighted before any setSelected call.
     */
    private int selectedPosition;

    public GoodsLabelAdapter() {
    }

    public void setLabels(List<GoodsLabel> labels) {
        // Kept as given, with no redraw. The stored selection is not reset, so it may point past a
        // shorter list.
        this.labels = labels != null ? labels : new ArrayList<GoodsLabel>();
    }

    /** Highlights the label at the position and redraws. */
    public void setSelected(int position) {
        selectedPosition = position;
        // A position outside the list flags no label and highlights no row.
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }

    /** Same as {@link #setSelected(int)}. */
    public void setSelectedPosition(int position) {
        setSelected(position);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.tvItemText);
        nameText.setText(labels.get(position).getLabelName());
        boolean selected = position == selectedPosition;
        convertView.setBackgroundResource(selected ? R.color.adp_row_bg : R.color.adp_group_bg);
        nameText.setTextColor(parent.getContext().getResources().getColor(selected ? R.color.adp_text_accent : R.color.adp_text_main));
        return convertView;
    }
}
