/*
 * Callback from an address row's edit button, given that row's position.
 */
package com.dalromex.wygl.yz.adapter.mine;

/**
 * Told when the edit button of an address row is tapped.
 */
public interface OnAddressEditListener {
    void onEditAddress(int position);
}
