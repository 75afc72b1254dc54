// Stand-in for the youth banner library 1.x (com.youth.banner): the page-click listener, with the
// 1-based page position of that version.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
