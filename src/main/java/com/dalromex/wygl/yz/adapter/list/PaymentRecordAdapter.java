/*
 * Shows payment records in an expandable list. Each record in the list given at construction is a
 * group, and that record's fee details are its children. Group and child lookups all go through
 * the same records list by position, and a record without a detail list is treated as having no
 * children. Rows are inflated from two layouts and filled on every bind; the text fields the code
 * checks for null are shown as empty. Child rows cannot be selected.
 */
package com.dalromex.wygl.yz.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.PaymentRecordResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Payment records: a group row per payment (house, date, number, way, state, total), a child row
 * per fee paid in it.
 */
public class PaymentRecordAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Held as passed and never replaced. A null argument becomes an empty list, so the group count
     * is zero instead of a failure.
     */
    private final List<PaymentRecordResponse.ResultBean> records;

    public PaymentRecordAdapter(Context context, List<PaymentRecordResponse.ResultBean> records) {
        this.context = context;
        this.records = records != null ? records : new ArrayList<PaymentRecordResponse.ResultBean>();
    }

    /**
     * Returns the record's detail list, or a fresh empty list when it is null. For such a group
     * getChildrenCount gives 0, so getChild and getChildView are not asked for its children.
     */
    private List<PaymentRecordResponse.ResultBean.PayDetailListBean> details(int groupPosition) {
        List<PaymentRecordResponse.ResultBean.PayDetailListBean> list = records.get(groupPosition).getPayDetailList();
        return list != null ? list : new ArrayList<PaymentRecordResponse.ResultBean.PayDetailListBean>();
    }

    @Override
    public int getGroupCount() {
        return records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return details(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return details(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id is unique only inside its group. This is why
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_record, parent, false);
        }
        // A pay date of 0 or less leaves the date text empty. A positive value is read as epoch
        // milliseconds and formatted as year-month-day hour:minute.
        PaymentRecordResponse.ResultBean record = records.get(groupPosition);
        // A null building name shows only the house code. Otherwise building and code are joined
        // by one space, so "B2" and "0301" give "B2 0301".
        String house = record.getBuildingName() != null ? record.getBuildingName() + " " + record.getHouseCode() : record.getHouseCode();
        ((TextView) convertView.findViewById(R.id.tvRecordHouse)).setText(house);
        ((TextView) convertView.findViewById(R.id.tvRecordDate)).setText(record.getPayDate() > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(record.getPayDate())) : "");
        ((TextView) convertView.findViewById(R.id.tvRecordPayNo)).setText(context.getString(R.string.adp_pay_no,
                record.getPayNo() != null ? record.getPayNo() : ""));
        ((TextView) convertView.findViewById(R.id.tvRecordPayType)).setText(context.getString(R.string.adp_pay_type,
                record.getPayTypeName() != null ? record.getPayTypeName() : ""));
        ((TextView) convertView.findViewById(R.id.tvRecordState)).setText(record.getReceiveStateName());
        ((TextView) convertView.findViewById(R.id.tvRecordTotal)).setText(
                context.getString(R.string.adp_money, record.getFeeTotal()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_detail, parent, false);
        }
        // Uses the same detail lookup as getChildrenCount, so childPosition stays within the size
        // that method reported.
        PaymentRecordResponse.ResultBean.PayDetailListBean detail = details(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tvDetailFeeItem)).setText(detail.getFeeItem());
        ((TextView) convertView.findViewById(R.id.tvDetailType)).setText(detail.getDifferTypeName());
        ((TextView) convertView.findViewById(R.id.tvDetailAmount)).setText(
                context.getString(R.string.adp_money, detail.getShiShou()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps fee rows from receiving child clicks.
        return false;
    }
}
