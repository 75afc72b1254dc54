/*
 * Each call starts a Glide load of path into imageView; Glide.with(context) ties the request to
 * the given context.
 */
package com.dalromex.wygl.yz.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.widget.banner.loader.ImageLoader;

/**
 * Banner image loader that hands the source (url or resource id) to Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
