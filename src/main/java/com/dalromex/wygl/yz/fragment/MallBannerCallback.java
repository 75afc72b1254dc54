package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Utils.BannerUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Fills the mall home banner, falling back to the default when the request fails or returns
 * nothing.
 */
class MallBannerCallback extends ResponseCallback<BannerResponse> {
    final MallBannerLoadRunnable task;

    MallBannerCallback(MallBannerLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void onError(String message) {
        BannerUtils.setDefaultBanner(task.banner, task.imagePaths);
    }

    @Override
    public void onSuccess(BannerResponse response) {
        if (response.getResult() != null) {
            task.fragment.banners = response.getResult();
        }
        if (task.fragment.banners.size() > 0) {
            BannerUtils.setBannerImages(task.fragment.banners, task.banner, task.imagePaths, task.block);
        } else {
            BannerUtils.setDefaultBanner(task.banner, task.imagePaths);
        }
    }
}
