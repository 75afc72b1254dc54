/*
 * Runnable that posts a banner request for the apply main fragment. It carries the key string,
 * banner view, image list and resource id that BannerCallback2 later reads back.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.banner.Banner;

import java.util.List;

class BannerLoadTask implements Runnable {
    final ApplyMainFragment fragment;
    final List banners;
    final Banner bottom;
    final String key;
    final int resId;

    BannerLoadTask(ApplyMainFragment applymainfragment, String s, Banner banner, List list, int i) {
        fragment = applymainfragment;
        key = s;
        bottom = banner;
        banners = list;
        resId = i;
    }

    public void run() {
        // Both Boolean flags are passed as false. The callback receives this task so it can reach
        // the same view and list.
        NetworkApi.postJsonWithDialog(fragment.getActivity(), ServerConfig.getBannersUrl, key, Boolean.valueOf(false), Boolean.valueOf(false), new BannerCallback2(this));
    }
}
