package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.banner.Banner;

import java.util.List;

/**
 * Runnable that requests the banners of one block and puts them into the older notices fragment's banner.
 */
class NoticeBannerRunnable implements Runnable {
    final NoticeMainFragment fragment;
    final String jsonBody;
    final Banner banner;
    final List<String> imagePaths;
    final int block;

    NoticeBannerRunnable(NoticeMainFragment fragment, String jsonBody, Banner banner, List<String> imagePaths, int block) {
        this.fragment = fragment;
        this.jsonBody = jsonBody;
        this.banner = banner;
        this.imagePaths = imagePaths;
        this.block = block;
    }

    @Override
    public void run() {
        NetworkApi.postJsonWithDialog(fragment.getActivity(), ServerConfig.getBannersUrl, jsonBody, false, false, new NoticeBannerCallback(this));
    }
}
