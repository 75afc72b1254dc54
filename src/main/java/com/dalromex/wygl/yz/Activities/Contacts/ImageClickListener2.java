/*
 * Click listener for one goods image that opens the large photo view at the index stored in the
 * image view's tag.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;

import com.dalromex.wygl.yz.widget.ResizableImageView;

//商品图片点击事件监听类
class ImageClickListener2 implements View.OnClickListener {
    final LifeServiceDetailNewActivity activity;

    final ResizableImageView imageView;

    ImageClickListener2(LifeServiceDetailNewActivity activity, ResizableImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer: any other type fails the cast, and a missing tag fails
        // unboxing.
        this.activity.openBigPhoto((Integer) this.imageView.getTag());
    }

}
