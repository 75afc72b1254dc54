/*
 * Callback for a community row's add-house button, with the community name and row position.
 */
package com.dalromex.wygl.yz.adapter.house;

/**
 * Told when "add house" of a community row is tapped: the community's name and its row.
 */
public interface HouseSelectListener {
    void onSelectClick(String communityName, int position);
}
