/*
 * Callback from a service goods row's detail button, given the row's position.
 */
package com.dalromex.wygl.yz.adapter.mall;

/**
 * Told when the detail button of a service goods row is tapped.
 */
public interface OnDetailClickListener {
    void onDetailClick(int position);
}
