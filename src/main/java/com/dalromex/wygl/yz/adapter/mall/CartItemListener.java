/*
 * Callback for a cart row's stepper; position is the row's index in the adapter's list.
 */
package com.dalromex.wygl.yz.adapter.mall;

/**
 * Told when the - or + of a cart row is tapped.
 */
public interface CartItemListener {
    void onDecrease(int position);

    void onIncrease(int position);
}
