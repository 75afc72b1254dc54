/*
 * Sorts strings in reverse natural order. For example, compare("01", "02") is positive, so "02" is
 * placed ahead of "01".
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class PropertyBillDetailRefreshComparator implements Comparator<String> {

    final PropertyBillDetailRefreshActivity activity;

    PropertyBillDetailRefreshComparator(PropertyBillDetailRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String date1, String date2) {
        return date2.compareTo(date1);
    }
}
