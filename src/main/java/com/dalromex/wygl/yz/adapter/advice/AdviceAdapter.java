/*
 * Binds advice rows from a list it owns, filled by setList and extended page by page with addList.
 * Each bind sets the texts, the withdraw button's visibility and both click handlers again,
 * because row views are recycled. Taps are passed on by position: withdraw goes to the
 * OnRepealListener with the type given at construction, and evaluate goes to the OnReloadListener.
 * The caller calls notifyDataSetChanged after any change to the rows.
 */
package com.dalromex.wygl.yz.adapter.advice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.PageAdviceResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * My suggestions or complaints (one type per list): content, date and state. An entry not yet
 * handled (status below 2) can be withdrawn; every entry has an evaluate button, and the
 * listener decides whether it can be rated.
 */
public class AdviceAdapter extends BaseAdapter {
    /**
     * Status values below this count as not yet handled.
     */
    private static final int STATUS_HANDLED = 2;

    private final Context context;
    /**
     * Passed unchanged to the withdraw listener so it knows which kind of advice the row belongs
     * to.
     */
    private final int type;
    private final List<PageAdviceResponse.Advice> advices = new ArrayList<>();
    private OnReloadListener reloadListener;
    private OnRepealListener repealListener;

    public AdviceAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setOnRepealListener(OnRepealListener repealListener) {
        this.repealListener = repealListener;
    }

    public void setList(List<PageAdviceResponse.Advice> list) {
        // Replaces all rows, and a null list empties the adapter.
        advices.clear();
        addList(list);
    }

    public void addList(List<PageAdviceResponse.Advice> list) {
        if (list != null) {
            advices.addAll(list);
        }
    }

    /** Drops the row of a withdrawn entry. */
    public void removeItem(int position) {
        // Positions out of range are ignored, so a stale position doesn't throw.
        if (position >= 0 && position < advices.size()) {
            advices.remove(position);
        }
    }

    @Override
    public int getCount() {
        return advices.size();
    }

    @Override
    public Object getItem(int position) {
        return advices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_advice, parent, false);
        }
        // A create date of 0 or less shows an empty time instead of the 1970 epoch.
        PageAdviceResponse.Advice advice = advices.get(position);
        ((TextView) convertView.findViewById(R.id.tvAdviceContent)).setText(advice.getAdviceContent());
        ((TextView) convertView.findViewById(R.id.tvAdviceTime)).setText(advice.getCreateDate() > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(advice.getCreateDate())) : "");
        ((TextView) convertView.findViewById(R.id.tvAdviceStatus)).setText(advice.getStatusValue());
        View repealButton = convertView.findViewById(R.id.tvAdviceRepeal);
        // For example, status 1 shows the withdraw button and status 2 or 3 hides it. Setting this
        // on every bind keeps a recycled row from showing a stale state.
        repealButton.setVisibility(advice.getStatus() < STATUS_HANDLED ? View.VISIBLE : View.GONE);
        // The listener field is read at tap time, so a listener set after binding is still
        // reached; with none set, the tap does nothing.
        repealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repealListener != null) {
                    repealListener.showRepealDialog(position, type);
                }
            }
        });
        // Rebinding replaces the handler so that it carries this row's position.
        convertView.findViewById(R.id.tvAdviceEvaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onAdviceClick(position);
                }
            }
        });
        return convertView;
    }
}
