/*
 * Shows the user's messages in a ListView, one item_message row each, with title, send time and an
 * unread mark. addList appends a page to the rows already there and ignores null. A holder kept as
 * the view's tag stores the three text views, so recycled rows skip the view lookups.
 */
package com.dalromex.wygl.yz.adapter.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.PageMessageResponse;
import com.dalromex.wygl.yz.base.ListBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * My messages: title, send time, and an "unread" mark until the message is read
 * (read status 2).
 */
public class MessageListAdapter extends ListBaseAdapter<PageMessageResponse.Message> {
    /**
     * Any other read status, including 0 or an unknown code, counts as unread.
     */
    private static final int READ_STATUS_READ = 2;

    public MessageListAdapter() {
    }

    /** Appends a further page of messages. */
    public void addList(List<PageMessageResponse.Message> messages) {
        if (messages != null) {
            addItems(messages);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tvMessageTitle);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvMessageTime);
            holder.unreadText = (TextView) convertView.findViewById(R.id.tvMessageUnread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PageMessageResponse.Message message = items.get(position);
        holder.titleText.setText(message.getTitle());
        holder.timeText.setText(message.getSendTime() > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(message.getSendTime())) : "");
        boolean unread = message.getReadStatus() != READ_STATUS_READ;
        // Visibility is set for every row, so a recycled row that showed the mark hides it again
        // for a read message.
        holder.unreadText.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.unreadText.setText(R.string.adp_unread);
        return convertView;
    }

    static class ViewHolder {
        TextView titleText;
        TextView timeText;
        TextView unreadText;
    }
}
