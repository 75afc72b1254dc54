/*
 * Shows unpaid bills with one group per house code. DateGroupedBillAdapter draws the rows and
 * totals, and this class supplies each bill's amount and row text. setData copies the map into a
 * TreeMap, so groups come out sorted by house code whatever map the caller passes.
 */
package com.dalromex.wygl.yz.adapter.cost;

import android.content.Context;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unpaid bills grouped by house: a group row per house code with the sum of its real amounts, a
 * child row per bill with its fee item, period, amount and penalty. Groups are in house-code order.
 */
public class BillGroupAdapter extends DateGroupedBillAdapter<NoPayment> {

    public BillGroupAdapter(Context context) {
        // Starts with no groups until setData is called.
        super(context, null);
    }

    public BillGroupAdapter(Context context, Map<String, List<NoPayment>> groupedBills) {
        super(context, groupedBills);
    }

    @Override
    public void setData(Map<String, List<NoPayment>> groupedBills) {
        // The base constructor calls this override too, so both constructors sort. Keys sort as
        // strings, so "10" comes before "9". Null stays null, which the base treats as no groups.
        super.setData(groupedBills == null ? null : new TreeMap<>(groupedBills));
    }

    @Override
    double amountOf(NoPayment bill) {
        return bill.getRealAmount();
    }

    @Override
    void bindBill(NoPayment bill, TextView feeItemText, TextView periodText, TextView amountText, TextView extraText) {
        feeItemText.setText(bill.getFeeItem());
        periodText.setText(context.getString(R.string.adp_fee_period,
                bill.getFeeStartString("yyyy-MM-dd"), bill.getFeeEndString("yyyy-MM-dd")));
        amountText.setText(context.getString(R.string.adp_money, bill.getRealAmount()));
        // A penalty of zero or below gives empty text, which the base then hides.
        extraText.setText(bill.getPenalty() > 0 ? context.getString(R.string.adp_penalty, bill.getPenalty()) : "");
    }
}
