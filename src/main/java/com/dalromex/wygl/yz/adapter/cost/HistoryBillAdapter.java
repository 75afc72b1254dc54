/*
 * Fills the date-grouped rows for paid bills. A group's total sums the real amounts, and each
 * child shows the fee item, bill month, paid amount and, in the extra line, the building and
 * house. Groups keep the order of the map passed in.
 */
package com.dalromex.wygl.yz.adapter.cost;

import android.content.Context;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.HistoryBillsResponse;

import java.util.List;
import java.util.Map;

/**
 * Paid bills grouped by date: fee item, bill month, house and paid amount of each.
 */
public class HistoryBillAdapter extends DateGroupedBillAdapter<HistoryBillsResponse.HistoryBill> {

    public HistoryBillAdapter(Context context, Map<String, List<HistoryBillsResponse.HistoryBill>> billsByDate) {
        super(context, billsByDate);
    }

    @Override
    double amountOf(HistoryBillsResponse.HistoryBill bill) {
        return bill.getRealAmount();
    }

    @Override
    void bindBill(HistoryBillsResponse.HistoryBill bill, TextView feeItemText, TextView periodText, TextView amountText, TextView extraText) {
        feeItemText.setText(bill.getFeeItem());
        // Only the year and month of the bill date are shown.
        periodText.setText(bill.getBillDateString("yyyy-MM"));
        amountText.setText(context.getString(R.string.adp_money, bill.getRealAmount()));
        // A null building name leaves just the house code, and the base shows the extra line
        // whenever this text is not empty.
        extraText.setText(bill.getBuildingName() != null ? bill.getBuildingName() + " " + bill.getHouseCode() : bill.getHouseCode());
    }
}
