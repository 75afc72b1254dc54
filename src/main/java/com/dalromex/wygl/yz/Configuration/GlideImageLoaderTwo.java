/*
 * Banner image loader like the plain Glide one, except that it first sets the view to FIT_XY, so
 * each image stretches to fill the view.
 */
package com.dalromex.wygl.yz.Configuration;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.widget.banner.loader.ImageLoader;

public         class GlideImageLoaderTwo  extends ImageLoader {
    @Override
    public void displayImage(Context context, Object photoImage, ImageView imageView) {
        // This is set before the load starts, so the stretch applies as soon as Glide places the
        // image.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(photoImage).into(imageView);
    }

}
