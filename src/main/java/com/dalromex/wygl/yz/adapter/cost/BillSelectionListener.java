package com.dalromex.wygl.yz.adapter.cost;

import java.util.List;

/**
 * Told by {@link BillDetailAdapter} when bills are ticked or unticked: the sum of their real
 * amounts and their ids.
 */
public interface BillSelectionListener {
    void onSelectionAdded(double realAmount, List<String> billList);

    void onSelectionRemoved(double realAmount, List<String> billList);
}
