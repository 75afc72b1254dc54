/*
 * Click listener that opens the large photo view of LifeServiceDetailActivity at the index stored
 * in the image's tag.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.view.View;

import com.dalromex.wygl.yz.widget.ResizableImageView;

class ImageClickListener implements View.OnClickListener {
    final LifeServiceDetailActivity activity;
    final ResizableImageView view;

    ImageClickListener(LifeServiceDetailActivity contactGoodsDetailActivity, ResizableImageView view2) {
        activity = contactGoodsDetailActivity;
        view = view2;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer; a null tag fails when unboxed.
        activity.openBigPhoto((Integer) view.getTag());
    }
}
