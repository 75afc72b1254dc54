/*
 * Callback carrying the id of the house whose delete menu item was tapped.
 */
package com.dalromex.wygl.yz.adapter.house;

/**
 * Told when the delete action of a bound house is chosen.
 */
public interface HouseDeleteListener {
    void onDeleteClick(String houseId);
}
