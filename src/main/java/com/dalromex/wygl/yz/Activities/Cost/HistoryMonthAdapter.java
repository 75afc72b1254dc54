/*
 * Renders the bill history that HistoryBillActivity builds. Month groups show only their heading.
 * Each house child shows the community and house code, a settled or unsettled label, the formatted
 * total, and one line per fee item. The group list is the activity's own list, held by reference,
 * so any change there only shows after notifyDataSetChanged.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.MonthlyBillFirstBean;
import com.dalromex.wygl.yz.Entities.MonthlyBillSecondBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse.MonthlyBill;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;

import java.util.List;

/**
 * Months as groups, one child per house of that month: house, settled or not, total, and the fee
 * items with their amounts.
 */
class HistoryMonthAdapter extends BaseExpandableListAdapter {

    /**
     * Kept but not read by any shown method.
     */
    final HistoryBillActivity activity;
    /**
     * Never copied; every count and lookup reads the activity's current list.
     */
    private final List<MonthlyBillFirstBean> groups;

    HistoryMonthAdapter(HistoryBillActivity activity, List<MonthlyBillFirstBean> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every month bean has a non-null house list, which renderBills always sets.
        return groups.get(groupPosition).getMonthlyBillSecondBeenData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getMonthlyBillSecondBeenData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; hasStableIds returning false tells the list not to rely
        // on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view holder pattern is not used, so findViewById runs on every bind.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_bill_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvMonth)).setText(groups.get(groupPosition).getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_bill_child, parent, false);
        }
        MonthlyBillSecondBean house = (MonthlyBillSecondBean) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tvHouseCode)).setText(house.getCommunity() + " " + house.getHouseCode());
        TextView settleText = (TextView) convertView.findViewById(R.id.tvSettle);
        settleText.setText(house.isSettle() ? AppUtils.getString2(R.string.txt_have_pay) : AppUtils.getString2(R.string.txt_no_pay));
        // Green for settled and red for unsettled; both text and colour are reset on every bind,
        // so recycled rows never keep the old state.
        settleText.setTextColor(house.isSettle() ? 0xFF43A047 : 0xFFE53935);
        ((TextView) convertView.findViewById(R.id.tvMoney)).setText(
                String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(house.getGroupMoney())));
        StringBuilder items = new StringBuilder();
        for (MonthlyBill bill : house.getMonthlyBills()) {
            // A newline goes only between items, so the text has no trailing blank line. Items
            // keep the newest-first order that renderBills sorted.
            if (items.length() > 0) {
                items.append("\n");
            }
            items.append(bill.getFeeItem()).append("  ￥").append(UiUtils.formatTwoDecimals(bill.getRealAmount()));
        }
        ((TextView) convertView.findViewById(R.id.tvItems)).setText(items.toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
