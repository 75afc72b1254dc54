/*
 * Callback from an order row's operation button, given the row's position.
 */
package com.dalromex.wygl.yz.adapter.order;

/**
 * Told when the operation button (pay, use, evaluate) of an order row is tapped.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
