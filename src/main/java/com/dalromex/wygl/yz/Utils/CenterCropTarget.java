package com.dalromex.wygl.yz.Utils;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.a.b;
import com.bumptech.glide.request.a.d;
import com.bumptech.glide.request.b.g;

/**
 * Target that forces CENTER_CROP on the view at the moment the loaded drawable is set.
 */
final class CenterCropTarget extends g<b> {
    final ImageView imageView;
    CenterCropTarget(ImageView imageView) {
        this.imageView = imageView;
    }
    @Override
    public void a(b resource, d<? super b> glideAnimation) {

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(resource);

    }
}
