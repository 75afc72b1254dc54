package com.dalromex.wygl.yz.Activities.Cost;

/**
 * Reloads bills and resets the displayed total to zero.
 */
class PropertyBillDetailRefreshTask implements Runnable {

    final PropertyBillDetailRefreshListener parentListener;

    PropertyBillDetailRefreshTask(PropertyBillDetailRefreshListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void run() {
        parentListener.activity.requestBills(false);
        // The total is cleared before the response arrives; buildGroups clears the ticked bills
        // when the new data comes.
        parentListener.activity.totalCost = 0.00;
        parentListener.activity.totalText.setText("￥0.0");
    }
}
