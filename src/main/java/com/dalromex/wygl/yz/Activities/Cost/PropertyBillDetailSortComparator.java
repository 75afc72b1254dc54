/*
 * Sorts header strings in reverse natural order. For example, compare("A", "B") returns a positive
 * value, so "B" is placed first.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class PropertyBillDetailSortComparator implements Comparator<String> {

    final PropertyBillDetailActivity activity;

    PropertyBillDetailSortComparator(PropertyBillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String header1, String header2) {
        return header2.compareTo(header1);
    }
}
