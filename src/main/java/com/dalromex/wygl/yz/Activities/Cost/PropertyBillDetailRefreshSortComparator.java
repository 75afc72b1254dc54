/*
 * Sorts header strings in reverse natural order. For example, compare("A", "B") is positive, so
 * header "B" comes before "A".
 */
package com.dalromex.wygl.yz.Activities.Cost;

import java.util.Comparator;

class PropertyBillDetailRefreshSortComparator implements Comparator<String> {

    final PropertyBillDetailRefreshActivity activity;

    PropertyBillDetailRefreshSortComparator(PropertyBillDetailRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String header1, String header2) {
        return header2.compareTo(header1);
    }
}
