/*
 * Supplies the hooks that BannerBlockRunnable calls on behalf of the notices tab. activity() gives
 * the host activity, banners() reads the fragment's bannerList, and keepBanners() replaces it, so
 * banners fetched for a block are kept on the fragment between runs.
 */
package com.dalromex.wygl.yz.fragment;

import android.app.Activity;

import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.widget.banner.Banner;

import java.util.List;

/**
 * Requests the banners of one block for the notices tab.
 */
class NoticeNewBannerRunnable extends BannerBlockRunnable {
    final NoticeMainFragmentNew fragment;

    NoticeNewBannerRunnable(NoticeMainFragmentNew fragment, String jsonBody, Banner banner, List<String> imagePaths, int block) {
        super(jsonBody, banner, imagePaths, block);
        this.fragment = fragment;
    }

    @Override
    Activity activity() {
        // Passed through unchecked; a fragment that is not attached returns null here.
        return fragment.getActivity();
    }

    @Override
    List<BannerResponse.Banner> banners() {
        return fragment.bannerList;
    }

    @Override
    void keepBanners(List<BannerResponse.Banner> banners) {
        // Replaces the fragment's list reference rather than copying items into the existing list.
        fragment.bannerList = banners;
    }
}
