/*
 * Receives the String entry picked in a DeliveryOrderDialog list.
 */
package com.dalromex.wygl.yz.dialog;

public interface OnStringSelectListener {
    void onSelect(String item);
}
