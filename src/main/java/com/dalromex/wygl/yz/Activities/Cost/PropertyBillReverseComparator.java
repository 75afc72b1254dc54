/*
 * Sorts strings in reverse natural order. For example, compare("01", "02") is positive, so "02"
 * sorts first.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class PropertyBillReverseComparator implements Comparator<String> {

    final PropertyBillActivity activity;

    PropertyBillReverseComparator(PropertyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String date1, String date2) {
        return date2.compareTo(date1);
    }
}
