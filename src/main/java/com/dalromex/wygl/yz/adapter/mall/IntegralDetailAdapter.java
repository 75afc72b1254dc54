/*
 * Lists points history entries in the shared record row: the remark as title, the creation time
 * and the points change.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.IntegralDetailResponse.ResultBean.ApsMemberIntegralsBean;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Points history: what the points were for, when, and the change.
 */
public class IntegralDetailAdapter extends DataListAdapter<ApsMemberIntegralsBean> {

    public IntegralDetailAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        ApsMemberIntegralsBean detail = items.get(position);
        holder.titleText.setText(detail.getRemark());
        holder.showTime(detail.getCreateTime(), "yyyy-MM-dd HH:mm");
        // The point value goes to the view as the entry returns it, with no sign added.
        // ChargeRecordAdapter, by contrast, prefixes a minus.
        holder.valueText.setText(detail.getPoint());
        return holder.itemView;
    }
}
