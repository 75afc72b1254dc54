/*
 * Banner calls displayImage once per image during start(), passing the source object unchanged and
 * that page's new ImageView.
 */
package com.dalromex.wygl.yz.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner source (a url, a resource id, ...) into the page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
