/*
 * One callback with the 0-based position of the tapped order row.
 */
package com.dalromex.wygl.yz.adapter.apply;

/**
 * Told when the operation button of an order row is tapped.
 */
public interface OrderItemClickListener {
    void onOrderOperationClick(int position);
}
