/*
 * Renders delivery time slots as single text rows for a list view. Each row shows the slot's alias
 * and time. The row whose item reports isSelect is drawn in the accent colour and the others in
 * the main text colour.
 */
package com.dalromex.wygl.yz.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.DeliverTimeBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Delivery time choices: the name of the slot and its time. The selected row is highlighted.
 */
public class DeliverTimeAdapter extends DataListAdapter<DeliverTimeBean> {

    public DeliverTimeAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Text and colour are both reset below, so nothing
        // from a previously shown slot remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        }
        DeliverTimeBean item = items.get(position);
        TextView text = (TextView) convertView.findViewById(R.id.tvItemText);
        // A null or empty alias is skipped. Otherwise the alias and time are joined by two spaces,
        // so alias "Morning" with time "9:00" reads "Morning  9:00".
        text.setText(item.getAlias() != null && item.getAlias().length() > 0 ? item.getAlias() + "  " + item.getTime() : item.getTime());
        text.setTextColor(parent.getContext().getResources().getColor(
                item.isSelect() ? R.color.adp_text_accent : R.color.adp_text_main));
        return convertView;
    }
}
