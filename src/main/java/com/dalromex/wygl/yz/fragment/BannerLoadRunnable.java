/*
 * When run, posts the request key as a JSON body to the banners endpoint through
 * NetworkApi.postJsonWithDialog, using the fragment's activity. It passes itself to a
 * BannerLoadCallback, so the reply can reach the stored banner, list and index.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.banner.Banner;

import java.util.List;

class BannerLoadRunnable implements Runnable {
    final CostMainFragment fragment;
    final String key;
    final Banner banner;
    final List list;
    final int index;
    BannerLoadRunnable(CostMainFragment fragment, String key, Banner banner, List list, int index){
        this.fragment = fragment;
        this.key = key;
        this.banner = banner;
        this.list = list;
        this.index = index;
    }

    @Override
    public void run() {
        NetworkApi.postJsonWithDialog(fragment.getActivity(), ServerConfig.getBannersUrl, key, false, false,
                new BannerLoadCallback(this));
    }
}
