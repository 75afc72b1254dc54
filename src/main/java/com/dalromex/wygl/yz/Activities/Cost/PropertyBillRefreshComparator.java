/*
 * Sorts strings in reverse natural order. For example, compare("01", "02") is positive, so "02"
 * sorts before "01".
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class PropertyBillRefreshComparator implements Comparator<String> {

    final PropertyBillRefreshActivity activity;

    PropertyBillRefreshComparator(PropertyBillRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String date1, String date2) {
        return date2.compareTo(date1);
    }
}
