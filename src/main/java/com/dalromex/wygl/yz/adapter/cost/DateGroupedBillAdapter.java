/*
 * Shared base for bill lists grouped under a text key. It keeps keys and bill lists in two
 * parallel lists filled by setData, sums a group through amountOf each time its row is drawn, and
 * leaves the child row's text to bindBill. The base keeps whatever order the map iterates in, so
 * subclasses pick the order through the map they pass. The constructor calls setData, so an
 * override runs before the subclass's own constructor body.
 */
package com.dalromex.wygl.yz.adapter.cost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bills grouped under a date text, in the map's own order: a group row with the date and the sum
 * of its bills, a child row per bill (fee item, period or date, house, amount).
 */
abstract class DateGroupedBillAdapter<T> extends BaseExpandableListAdapter {
    protected final Context context;
    /**
     * Index i of dates and of bills always belongs to the same group, because setData clears and
     * fills both together.
     */
    private final List<String> dates = new ArrayList<>();
    private final List<List<T>> bills = new ArrayList<>();

    DateGroupedBillAdapter(Context context, Map<String, List<T>> billsByDate) {
        this.context = context;
        setData(billsByDate);
    }

    /** Replaces the groups, in the map's own order. */
    public void setData(Map<String, List<T>> billsByDate) {
        // Does not call notifyDataSetChanged itself, so a shown list redraws only when told.
        dates.clear();
        bills.clear();
        if (billsByDate != null) {
            for (Map.Entry<String, List<T>> entry : billsByDate.entrySet()) {
                dates.add(entry.getKey());
                // A null bill list becomes an empty group, which still gets a row with a total of
                // 0.
                bills.add(entry.getValue() != null ? entry.getValue() : new ArrayList<T>());
            }
        }
    }

    /** The amount a bill adds to its group's total. */
    abstract double amountOf(T bill);

    /** Fills the child row's fee item, period, amount and extra line. */
    abstract void bindBill(T bill, TextView feeItemText, TextView periodText, TextView amountText, TextView extraText);

    @Override
    public int getGroupCount() {
        return dates.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return bills.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's bill list, not its date text.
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
        // Child ids repeat across groups, which hasStableIds false allows.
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
        // Summed again on every draw, so the total follows any change to the bills. Bills of 12.5
        // and 30 give 42.5, formatted through adp_money.
        double total = 0;
        for (T bill : bills.get(groupPosition)) {
            total += amountOf(bill);
        }
        ((TextView) convertView.findViewById(R.id.tvGroupTitle)).setText(dates.get(groupPosition));
        ((TextView) convertView.findViewById(R.id.tvGroupMoney)).setText(context.getString(R.string.adp_money, total));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_child, parent, false);
        }
        // Kept in a local because its text is read after bindBill fills it.
        TextView extraText = (TextView) convertView.findViewById(R.id.tvPenalty);
        bindBill(bills.get(groupPosition).get(childPosition),
                (TextView) convertView.findViewById(R.id.tvFeeItem),
                (TextView) convertView.findViewById(R.id.tvFeePeriod),
                (TextView) convertView.findViewById(R.id.tvBillAmount),
                extraText);
        // Hides the extra line when bindBill leaves it empty, such as a bill with no penalty, and
        // shows it again when a recycled row gets text.
        extraText.setVisibility(extraText.length() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
