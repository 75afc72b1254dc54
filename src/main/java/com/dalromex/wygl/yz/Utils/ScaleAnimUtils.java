/*
 * Starts uniform scale animations through ObjectAnimator, which sets scaleX and scaleY together
 * over duration milliseconds.
 */
package com.dalromex.wygl.yz.Utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

public class ScaleAnimUtils{
    /**
     * 给view做缩放动画(放大、缩小)
     */
    public static void scaleView(View view, float[] floatArray, int duration) {

        // The same values drive both axes, so scaling stays uniform.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", floatArray);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", floatArray);
        // The array is the keyframe list: one value animates from the current scale, and several
        // are passed through in turn, e.g. {1f, 1.2f, 1f} grows by a fifth and comes back.
        ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY).setDuration(duration).start();
    }


    /**
     * Behaves the same as scaleView, since an ImageView is a View.
     */
    public static void scaleImage(ImageView imageView,float[] floatArray,int duration){
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", floatArray);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", floatArray);
        ObjectAnimator.ofPropertyValuesHolder(imageView, pvhX, pvhY).setDuration(duration).start();
    }
}
