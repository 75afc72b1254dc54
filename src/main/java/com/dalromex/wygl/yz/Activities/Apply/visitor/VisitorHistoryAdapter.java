/*
 * Keeps its own list of passes and renders it; setData replaces the list and addData appends to
 * it. Neither notifies the list view, so the caller must call notifyDataSetChanged afterwards.
 * Select mode is a flag read on every bind: it shows the tick boxes and hides share, and leaving
 * it clears the select flags on the pass objects. getSelectedCodeIds turns those flags into the id
 * string used for deletion, and isUsable decides both the state text and whether sharing is
 * offered.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.VisitorQrcode;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the pass history: visitor, house, validity window and state. A pass still usable offers
 * sharing; in select mode each row shows a tick box bound to the pass's select flag.
 */
class VisitorHistoryAdapter extends BaseAdapter {

    final VisitorHistoryRecordActivity activity;
    /**
     * Copies the entries, so later changes to a list passed in do not show; the VisitorQrcode
     * objects are the same ones, and their select flags are changed in place.
     */
    private final List<VisitorQrcode> data = new ArrayList<>();
    private boolean editMode = false;

    VisitorHistoryAdapter(VisitorHistoryRecordActivity activity) {
        this.activity = activity;
    }

    public void setData(List<VisitorQrcode> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void addData(List<VisitorQrcode> list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    boolean isEditMode() {
        return editMode;
    }

    /**
     * Leaving select mode clears every tick.
     */
    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering select mode keeps existing ticks, and only leaving it clears them; the caller
        // still has to call notifyDataSetChanged for the rows to change.
        if (!editMode) {
            for (VisitorQrcode qrcode : data) {
                qrcode.setSelect(false);
            }
        }
    }

    /**
     * The code ids of the ticked passes, comma separated, as deleteVisitorQrcode takes them.
     */
    String getSelectedCodeIds() {
        StringBuilder ids = new StringBuilder();
        for (VisitorQrcode qrcode : data) {
            if (qrcode.isSelect()) {
                // A comma goes before every id except the first; e.g. ticked ids 5 and 9 give
                // "5,9", and no ticks give an empty string.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(qrcode.getCodeId());
            }
        }
        return ids.toString();
    }

    /**
     * A pass is usable while its window has not ended and uses remain (0 uses means unlimited).
     */
    static boolean isUsable(VisitorQrcode qrcode) {
        // keyEndTime is compared with System.currentTimeMillis, so it must be epoch milliseconds;
        // a window that has ended is unusable whatever uses remain.
        if (qrcode.getKeyEndTime() < System.currentTimeMillis()) {
            return false;
        }
        // E.g. 3 allowed uses with 2 used is usable, with 3 used it is not; 0 allowed uses stays
        // usable however many have been used.
        return qrcode.getEffecNumber() == 0 || qrcode.getUsedNumber() < qrcode.getEffecNumber();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is built once per inflated row and kept as the view's tag, so recycled rows
        // skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_history, parent, false);
            holder = new ViewHolder();
            holder.cbSelect = (CheckBox) convertView.findViewById(R.id.cbSelect);
            holder.tvVisitorName = (TextView) convertView.findViewById(R.id.tvVisitorName);
            holder.tvHouse = (TextView) convertView.findViewById(R.id.tvHouse);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvState = (TextView) convertView.findViewById(R.id.tvState);
            holder.tvShare = (TextView) convertView.findViewById(R.id.tvShare);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VisitorQrcode qrcode = data.get(position);
        holder.cbSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set on every bind, visible or not, so a recycled row never shows another pass's tick.
        holder.cbSelect.setChecked(qrcode.isSelect());
        // The row click toggles the tick, so the box itself takes no touches.
        holder.cbSelect.setClickable(false);
        holder.cbSelect.setFocusable(false);
        holder.tvVisitorName.setText(qrcode.getVisitorName());
        holder.tvHouse.setText(qrcode.getHouseCode());
        holder.tvTime.setText(DateUtils2.formatDateTime(qrcode.getKeyBeginTime()) + " 至 "
                + DateUtils2.formatDateTime(qrcode.getKeyEndTime()));
        boolean usable = isUsable(qrcode);
        holder.tvState.setText(usable ? "可使用" : "已失效");
        holder.tvState.setTextColor(usable ? 0xFF1E88E5 : 0xFF999999);
        // Share is hidden in select mode even for usable passes.
        holder.tvShare.setVisibility(usable && !editMode ? View.VISIBLE : View.GONE);
        // Kept unfocusable so the list row itself still receives item clicks.
        holder.tvShare.setFocusable(false);
        // A new listener is set on each bind because rows are recycled; it captures this row's
        // qrcode, so share gets the pass now shown.
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.share(qrcode);
            }
        });
        return convertView;
    }

    /**
     * Holds a row's views; it is created only when getView inflates a new row.
     */
    static class ViewHolder {
        CheckBox cbSelect;
        TextView tvVisitorName;
        TextView tvHouse;
        TextView tvTime;
        TextView tvState;
        TextView tvShare;
    }
}
