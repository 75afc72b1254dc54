/*
 * Callbacks for the minus and plus buttons of a goods row, each given the row position and the
 * tapped button's image view.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.widget.ImageView;

/**
 * Told when the - or + of a goods row is tapped; the image is the tapped button (the start of the
 * fly-to-cart animation).
 */
public interface OnCartClickListener {
    void onMinusClick(int position, ImageView imageView);

    void onAddClick(int position, ImageView imageView);
}
