/*
 * Drives a two-level tick list of unpaid bills, with houses as groups and months as children, each
 * keeping its own check flag on its bean. A click on a row's box goes to toggleGroup or
 * toggleChild, which change the flags and then call notifyDataSetChanged so every visible box is
 * redrawn from the beans. setMonthChecked is the only place that tells the listener, and it skips
 * months already in the wanted state, so each month's bills are added or removed once. A house's
 * flag is set directly on a house tick and worked out from all its months on a month tick.
 */
package com.dalromex.wygl.yz.adapter.cost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalromex.wygl.yz.Entities.PropertyBillDetailFirstBean;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailSecondBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;

import java.util.ArrayList;
import java.util.List;

/**
 * Unpaid bills by house (group) and month (child), each with a tick box. Ticking a month selects
 * its bills; ticking a house selects all of its months. Each change is reported to the
 * {@link BillSelectionListener} with only the bills whose state changed, so the caller's running
 * total stays right.
 */
public class BillDetailAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Holds the caller's list, not a copy, and the check flags live on these beans, so the
     * caller's own objects carry the ticks.
     */
    private final List<PropertyBillDetailFirstBean> groups;
    /**
     * May stay null; ticks then still change the flags but nothing is reported.
     */
    private BillSelectionListener selectionListener;

    public BillDetailAdapter(Context context, ArrayList<PropertyBillDetailFirstBean> groups) {
        this.context = context;
        this.groups = groups != null ? groups : new ArrayList<PropertyBillDetailFirstBean>();
    }

    public void setSelectionListener(BillSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * A null month list reads as empty, so that house has no children and a house tick changes no
     * month.
     */
    private List<PropertyBillDetailSecondBean> months(int groupPosition) {
        List<PropertyBillDetailSecondBean> months = groups.get(groupPosition).getPropertyBillDetailSecondBeenData();
        return months != null ? months : new ArrayList<PropertyBillDetailSecondBean>();
    }

    /**
     * Collects the month's bill ids in list order. A null bill list gives an empty id list, but
     * the month's money is still reported.
     */
    private static List<String> billIds(PropertyBillDetailSecondBean month) {
        List<String> ids = new ArrayList<>();
        if (month.getNoPaymentArrayList() != null) {
            for (NoPayment bill : month.getNoPaymentArrayList()) {
                ids.add(bill.getId());
            }
        }
        return ids;
    }

    /** Ticks or unticks one month and reports it. */
    private void setMonthChecked(PropertyBillDetailSecondBean month, boolean checked) {
        // This early return keeps the caller's total right. With months of 100 and 50 and the 100
        // already ticked, a house tick reports only the 50.
        if (month.isCheck() == checked) {
            return;
        }
        month.setCheck(checked);
        if (selectionListener != null) {
            if (checked) {
                // The amount reported is the month's getGroupMoney, not a sum of its bills worked
                // out here.
                selectionListener.onSelectionAdded(month.getGroupMoney(), billIds(month));
            } else {
                selectionListener.onSelectionRemoved(month.getGroupMoney(), billIds(month));
            }
        }
    }

    private void toggleGroup(int groupPosition) {
        PropertyBillDetailFirstBean group = groups.get(groupPosition);
        // The new state is the inverse of the house flag, not of its months, so a house flagged on
        // clears every month.
        boolean checked = !group.isCheck();
        group.setCheck(checked);
        for (PropertyBillDetailSecondBean month : months(groupPosition)) {
            setMonthChecked(month, checked);
        }
        // Redraws the group and child rows so their boxes show the new flags.
        notifyDataSetChanged();
    }

    private void toggleChild(int groupPosition, int childPosition) {
        PropertyBillDetailSecondBean month = months(groupPosition).get(childPosition);
        // The state always differs here, so setMonthChecked always reports this month when a
        // listener is set.
        setMonthChecked(month, !month.isCheck());
        // The house ends ticked only when every month is ticked. With months A and B both on,
        // unticking B makes the result false.
        boolean allChecked = true;
        for (PropertyBillDetailSecondBean m : months(groupPosition)) {
            allChecked &= m.isCheck();
        }
        // Set directly rather than through toggleGroup, so no other month changes and nothing more
        // is reported.
        groups.get(groupPosition).setCheck(allChecked);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return months(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return months(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, which hasStableIds false allows.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_check_group, parent, false);
        }
        PropertyBillDetailFirstBean group = groups.get(groupPosition);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cbCheck);
        // Set from the bean on every bind, since a recycled row may carry another house's state.
        checkBox.setChecked(group.isCheck());
        // A click listener, not a check-change one, so the setChecked call above does not fire it.
        // It is replaced on every bind, so a recycled box acts on its current position.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleGroup(groupPosition);
            }
        });
        // A null community leaves only the house code as the title.
        String title = group.getCommunity() != null ? group.getCommunity() + " " + group.getHouseCode() : group.getHouseCode();
        ((TextView) convertView.findViewById(R.id.tvGroupTitle)).setText(title);
        ((TextView) convertView.findViewById(R.id.tvGroupMoney)).setText(
                context.getString(R.string.adp_money, group.getGroupMoney()));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_check_child, parent, false);
        }
        PropertyBillDetailSecondBean month = months(groupPosition).get(childPosition);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cbCheck);
        checkBox.setChecked(month.isCheck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box flips itself on click, but the redraw from toggleChild then sets it
                // again from the bean.
                toggleChild(groupPosition, childPosition);
            }
        });
        ((TextView) convertView.findViewById(R.id.tvChildDate)).setText(month.getDate());
        ((TextView) convertView.findViewById(R.id.tvChildMoney)).setText(
                context.getString(R.string.adp_money, month.getGroupMoney()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
