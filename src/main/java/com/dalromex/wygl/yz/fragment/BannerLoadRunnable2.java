package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.banner.Banner;

import java.util.List;

/**
 * Runnable that requests the banners of one block for the service home page.
 */
class BannerLoadRunnable2 implements Runnable {
    final ServiceMainFragment fragment;
    final String jsonBody;
    final Banner banner;
    final List<String> imagePaths;
    final int block;

    BannerLoadRunnable2(ServiceMainFragment fragment, String jsonBody, Banner banner, List<String> imagePaths, int block) {
        this.fragment = fragment;
        this.jsonBody = jsonBody;
        this.banner = banner;
        this.imagePaths = imagePaths;
        this.block = block;
    }

    @Override
    public void run() {
        NetworkApi.postJsonWithDialog(fragment.getActivity(), ServerConfig.getBannersUrl, jsonBody, false, false, new ServiceBannerCallback(this));
    }
}
