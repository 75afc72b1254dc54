package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Utils.BannerUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Fills the older notices fragment's banner, falling back to the default when the request fails or returns
 * nothing.
 */
class NoticeBannerCallback extends ResponseCallback<BannerResponse> {
    final NoticeBannerRunnable task;

    NoticeBannerCallback(NoticeBannerRunnable task) {
        this.task = task;
    }

    @Override
    public void onError(String message) {
        BannerUtils.setDefaultBanner(task.banner, task.imagePaths);
    }

    @Override
    public void onSuccess(BannerResponse response) {
        if (response.getResult() != null) {
            task.fragment.bannerList = response.getResult();
        }
        if (task.fragment.bannerList.size() > 0) {
            BannerUtils.setBannerImages(task.fragment.bannerList, task.banner, task.imagePaths, task.block);
        } else {
            BannerUtils.setDefaultBanner(task.banner, task.imagePaths);
        }
    }
}
