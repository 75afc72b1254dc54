/*
 * Callback from a found service goods' detail button, given the row's position.
 */
package com.dalromex.wygl.yz.adapter.merchant;

/**
 * Told when the detail button of a found service goods is tapped.
 */
public interface ServiceGoodsListener {
    void onGoodsClick(int position);
}
