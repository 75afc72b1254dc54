/*
 * Forwards a tap in the environment photo list to the fragment's openEnvironmentPhoto.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped environment photo of a merchant in the photo viewer.
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopDetailFragment fragment;

    ShopItemClickListener(ShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the adapter position is passed; the view and row id are not used.
        fragment.openEnvironmentPhoto(position);
    }
}
