/*
 * Sorts strings in reverse natural order. For example, compare("01", "02") returns a positive
 * value, so "02" comes before "01".
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class PropertyBillDetailComparator implements Comparator<String> {

    final PropertyBillDetailActivity activity;

    PropertyBillDetailComparator(PropertyBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String date1, String date2) {
        return date2.compareTo(date1);
    }
}
