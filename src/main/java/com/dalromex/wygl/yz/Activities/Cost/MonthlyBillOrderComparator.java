/*
 * Orders strings in reverse lexicographic order by calling compareTo with the arguments swapped,
 * so "b" sorts before "a".
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class MonthlyBillOrderComparator implements Comparator<String> {

    final CostMonthlyBillActivity activity;

    MonthlyBillOrderComparator(CostMonthlyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String date1, String date2) {
        return date2.compareTo(date1);
    }
}
