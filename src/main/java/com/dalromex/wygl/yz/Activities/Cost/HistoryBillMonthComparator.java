/*
 * Orders month strings in reverse lexicographic order by calling compareTo with the arguments
 * swapped, so "b" sorts before "a".
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class HistoryBillMonthComparator implements Comparator<String> {

    final HistoryBillActivity activity;

    HistoryBillMonthComparator(HistoryBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String month1, String month2) {
        return month2.compareTo(month1);
    }
}
