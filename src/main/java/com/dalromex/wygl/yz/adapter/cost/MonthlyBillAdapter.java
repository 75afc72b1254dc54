/*
 * Fills the date-grouped rows for bills keyed by month. Group totals sum the real amounts, and
 * each child shows the fee item, fee period, amount and any penalty. setData is not overridden, so
 * groups keep the map's iteration order.
 */
package com.dalromex.wygl.yz.adapter.cost;

import android.content.Context;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse;

import java.util.List;
import java.util.Map;

/**
 * Bills grouped by month: fee item, fee period, amount and penalty of each.
 */
public class MonthlyBillAdapter extends DateGroupedBillAdapter<MonthlyBillsResponse.MonthlyBill> {

    public MonthlyBillAdapter(Context context, Map<String, List<MonthlyBillsResponse.MonthlyBill>> billsByMonth) {
        super(context, billsByMonth);
    }

    @Override
    double amountOf(MonthlyBillsResponse.MonthlyBill bill) {
        return bill.getRealAmount();
    }

    @Override
    void bindBill(MonthlyBillsResponse.MonthlyBill bill, TextView feeItemText, TextView periodText, TextView amountText, TextView extraText) {
        feeItemText.setText(bill.getFeeItem());
        // Both ends are formatted to the day and placed into the adp_fee_period string.
        periodText.setText(context.getString(R.string.adp_fee_period,
                bill.getFeeStartString("yyyy-MM-dd"), bill.getFeeEndString("yyyy-MM-dd")));
        amountText.setText(context.getString(R.string.adp_money, bill.getRealAmount()));
        // Penalty text appears only above zero; empty text makes the base hide the line.
        extraText.setText(bill.getPenalty() > 0 ? context.getString(R.string.adp_penalty, bill.getPenalty()) : "");
    }
}
