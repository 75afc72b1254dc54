package com.dalromex.wygl.yz.adapter.cost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unpaid bills grouped by house: a group row per house code with the sum of its real amounts, a
 * child row per bill with its fee item, period, amount and penalty. Groups are in house-code order.
 */
public class BillGroupAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> houseCodes = new ArrayList<>();
    private final List<List<NoPayment>> bills = new ArrayList<>();

    public BillGroupAdapter(Context context) {
        this.context = context;
    }

    public BillGroupAdapter(Context context, Map<String, List<NoPayment>> groupedBills) {
        this(context);
        setData(groupedBills);
    }

    public void setData(Map<String, List<NoPayment>> groupedBills) {
        houseCodes.clear();
        bills.clear();
        if (groupedBills == null) {
            return;
        }
        for (Map.Entry<String, List<NoPayment>> entry : new TreeMap<>(groupedBills).entrySet()) {
            houseCodes.add(entry.getKey());
            bills.add(entry.getValue() != null ? entry.getValue() : new ArrayList<NoPayment>());
        }
    }

    @Override
    public int getGroupCount() {
        return houseCodes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return bills.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bills.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return bills.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_group, parent, false);
        }
        double total = 0;
        for (NoPayment bill : bills.get(groupPosition)) {
            total += bill.getRealAmount();
        }
        ((TextView) convertView.findViewById(R.id.tvGroupTitle)).setText(houseCodes.get(groupPosition));
        ((TextView) convertView.findViewById(R.id.tvGroupMoney)).setText(
                context.getString(R.string.adp_money, total));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_child, parent, false);
        }
        NoPayment bill = bills.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tvFeeItem)).setText(bill.getFeeItem());
        ((TextView) convertView.findViewById(R.id.tvFeePeriod)).setText(context.getString(R.string.adp_fee_period,
                bill.getFeeStartString("yyyy-MM-dd"), bill.getFeeEndString("yyyy-MM-dd")));
        ((TextView) convertView.findViewById(R.id.tvBillAmount)).setText(
                context.getString(R.string.adp_money, bill.getRealAmount()));
        TextView penaltyText = (TextView) convertView.findViewById(R.id.tvPenalty);
        if (bill.getPenalty() > 0) {
            penaltyText.setVisibility(View.VISIBLE);
            penaltyText.setText(context.getString(R.string.adp_penalty, bill.getPenalty()));
        } else {
            penaltyText.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
