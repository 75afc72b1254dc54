/*
 * One callback per tap; Banner calls it only while a listener is set.
 */
package com.dalromex.wygl.yz.widget.banner.listener;

/**
 * Click on a banner page. The position is the 0-based index in the list given to setImages.
 */
public interface BannerClickListener {

    void onBannerClick(int position);
}
