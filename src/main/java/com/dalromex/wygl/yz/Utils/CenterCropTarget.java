/*
 * Glide target that, once an image has loaded, switches its ImageView to CENTER_CROP scaling and
 * then shows the drawable; GlideImageLoader2.loadUserHead hands loads to it instead of to the view
 * itself.
 */
package com.dalromex.wygl.yz.Utils;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class CenterCropTarget extends SimpleTarget<GlideDrawable> {
    final ImageView imageView;
    CenterCropTarget(ImageView imageView) {
        this.imageView = imageView;
    }
    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(resource);

    }
}
