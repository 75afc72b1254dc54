/*
 * Shows home-screen notices in a ListView from a list the caller passes in and keeps, or a single
 * empty-state row when that list is null or empty. Every adapter method branches on
 * isShowingEmptyView, so the empty state gives one row with a null item and its own view type.
 * Notice rows use item_notice with a tagged holder for title, type and date; the empty row uses
 * item_empty.
 */
package com.dalromex.wygl.yz.adapter.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Latest notices on the home screen. With no notice it shows a single "no notice" row, which
 * {@link #isShowingEmptyView()} reports so that taps on it are ignored.
 */
public class NoticeAdapter extends BaseAdapter {
    private static final int TYPE_NOTICE = 0;
    private static final int TYPE_EMPTY = 1;

    /**
     * The caller's own list, read on every call, so its contents may change between refreshes.
     */
    private final List<PageNoticeResponse.Notice> notices;

    public NoticeAdapter(List<PageNoticeResponse.Notice> notices) {
        this.notices = notices;
    }

    public boolean isShowingEmptyView() {
        return notices == null || notices.isEmpty();
    }

    @Override
    public int getCount() {
        return isShowingEmptyView() ? 1 : notices.size();
    }

    @Override
    public Object getItem(int position) {
        return isShowingEmptyView() ? null : notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types stop the list from recycling an empty-state view as a notice row, whose
        // tag would hold no holder.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowingEmptyView() ? TYPE_EMPTY : TYPE_NOTICE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (isShowingEmptyView()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_empty, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvEmpty)).setText(R.string.adp_empty_notice);
            return convertView;
        }
        // Reaching here means the list has notices, and the view types ensure a recycled
        // convertView is a notice row carrying a ViewHolder tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notice, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tvNoticeTitle);
            holder.typeText = (TextView) convertView.findViewById(R.id.tvNoticeType);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvNoticeTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PageNoticeResponse.Notice notice = notices.get(position);
        holder.titleText.setText(notice.getNoticeTitle());
        holder.typeText.setText(notice.getNoticeTypeValue());
        holder.timeText.setText(formatDate(notice.getNoticeTime()));
        return convertView;
    }

    private static String formatDate(Long time) {
        // A null or non-positive time gives an empty date; for example 0 would otherwise print a
        // date near the 1970 epoch.
        if (time == null || time <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    static class ViewHolder {
        TextView titleText;
        TextView typeText;
        TextView timeText;
    }
}
