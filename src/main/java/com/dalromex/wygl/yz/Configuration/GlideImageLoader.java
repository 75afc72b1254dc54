/*
 * Banner image loader that hands each image source to Glide, which loads it into the given view
 * with Glide's default scaling.
 */
package com.dalromex.wygl.yz.Configuration;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.widget.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object photoImage, ImageView imageView) {
        Glide.with(context).load(photoImage).into(imageView);
    }

}
