/*
 * Opens the merchant detail page's photo viewer at the index stored as the tapped image's tag.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.widget.ResizableImageView;

/**
 * Opens the tapped intro image of a merchant in the photo viewer; the image's tag is its index in
 * the photo list.
 */
class ImageClickListener implements View.OnClickListener {
    final ShopDetailFragment fragment;
    final ResizableImageView imageView;

    ImageClickListener(ShopDetailFragment fragment, ResizableImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer set before any tap; it is read at tap time, not when the
        // listener is made.
        fragment.openBigPhoto((int) imageView.getTag());
    }
}
