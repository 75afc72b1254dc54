/*
 * Binds the user's repair posts to list rows and turns the two row buttons into callbacks. setData
 * clears the rows and refills them, addData appends a page, and removeItem drops one row after a
 * withdrawal. getView reuses rows through a ViewHolder and sets each button's visibility from the
 * post's status. A tap on a button reaches the registered listener with the row position. None of
 * the data methods notifies, so callers must call notifyDataSetChanged after them.
 */
package com.dalromex.wygl.yz.adapter.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.PagePostResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * My repairs: content, date and state of each post. A post not yet handled (status 2 or below)
 * can be withdrawn, a finished one (status 4) can be evaluated; the buttons report the row's
 * position to their listeners.
 */
public class RepairListAdapter extends BaseAdapter {
    /**
     * Status for which the evaluate button appears; it is compared with ==.
     */
    private static final int STATUS_FINISHED = 4;
    /**
     * Highest status that still shows the withdraw button: 0, 1 and 2 qualify, and 3 and up do
     * not.
     */
    private static final int STATUS_LAST_CANCELABLE = 2;

    private final Context context;
    /**
     * Incoming data is copied into this list, so the caller's list is never kept.
     */
    private final List<PagePostResponse.Post> posts = new ArrayList<>();
    /**
     * Either listener may stay null, and taps on its button are then ignored.
     */
    private OnRepairDeleteListener deleteListener;
    private OnRepairEvaluateListener evaluateListener;

    public RepairListAdapter(Context context) {
        this.context = context;
    }

    public void setOnRepairDeleteListener(OnRepairDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnRepairEvaluateListener(OnRepairEvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    public void setData(List<PagePostResponse.Post> data) {
        posts.clear();
        // Clearing first means a null argument leaves the adapter empty.
        addData(data);
    }

    public void addData(List<PagePostResponse.Post> data) {
        if (data != null) {
            // Appends, so successive pages grow the list in the order they arrive.
            posts.addAll(data);
        }
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored rather than throwing, for example a position from a
        // row that was already removed.
        if (position >= 0 && position < posts.size()) {
            posts.remove(position);
        }
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repair, parent, false);
            holder = new ViewHolder();
            holder.contentText = (TextView) convertView.findViewById(R.id.tvRepairContent);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvRepairTime);
            holder.statusText = (TextView) convertView.findViewById(R.id.tvRepairStatus);
            holder.cancelButton = (TextView) convertView.findViewById(R.id.tvRepairCancel);
            holder.evaluateButton = (TextView) convertView.findViewById(R.id.tvRepairEvaluate);
            // The holder is stored on the row so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PagePostResponse.Post post = posts.get(position);
        holder.contentText.setText(post.getPostContent());
        // A create date of 0 or less shows an empty time. A positive value is read as epoch
        // milliseconds and printed as year-month-day hour:minute.
        holder.timeText.setText(post.getCreateDate() > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(post.getCreateDate())) : "");
        holder.statusText.setText(post.getStatusValue());
        // Visibility is set on every bind, both ways, because a recycled row may still show the
        // state of another post.
        holder.cancelButton.setVisibility(post.getStatus() <= STATUS_LAST_CANCELABLE ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind so the captured position and post belong to this row,
        // not to the one the view was recycled from.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Passes the status as it was at bind time. The adapter does not drop the row
                    // itself, so the listener has to call removeItem and then notify.
                    deleteListener.showCancelDialog(position, post.getStatus());
                }
            }
        });
        // Only status 4 shows evaluate, while withdraw needs 2 or less, so the two buttons never
        // appear together.
        holder.evaluateButton.setVisibility(post.getStatus() == STATUS_FINISHED ? View.VISIBLE : View.GONE);
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluateListener != null) {
                    evaluateListener.onEvaluateClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Views of one row, looked up once when the row is inflated.
     */
    static class ViewHolder {
        TextView contentText;
        TextView timeText;
        TextView statusText;
        TextView cancelButton;
        TextView evaluateButton;
    }
}
