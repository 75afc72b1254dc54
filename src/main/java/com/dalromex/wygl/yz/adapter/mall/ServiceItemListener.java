/*
 * Callbacks from a shop row: a tapped service by its id, the shop itself by row index.
 */
package com.dalromex.wygl.yz.adapter.mall;

/**
 * Told when a service of a shop row (by the service's id) or the shop itself (by row) is tapped.
 */
public interface ServiceItemListener {
    void onServiceClick(String id);

    void onStoreClick(int idx);
}
