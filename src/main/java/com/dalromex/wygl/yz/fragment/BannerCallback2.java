/*
 * Receives the banner list requested by a BannerLoadTask and stores it on the task's fragment. It
 * fills the task's banner view, falling back to the default banner when the request fails or the
 * list is empty.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.BannerUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.net.ResponseCallback;

class BannerCallback2 extends ResponseCallback<BannerResponse> {
    final BannerLoadTask task;
    BannerCallback2(BannerLoadTask bannerloadtask) {
        task = bannerloadtask;
    }

    public void onError(String message) {
        BannerUtils.setDefaultBanner(task.bottom, task.banners);
    }

    public void onSuccess(BannerResponse responseBase) {
        showBanners(responseBase);
    }

    public void showBanners(BannerResponse response) {
        task.fragment.banners = response.getResult();
        Logger.debug("首页页数   " + task.fragment.banners.size());
        // A non-empty list goes to setBannerImages together with the task's resource id. A list of
        // zero items shows the default banner, just as a failed request does.
        if (task.fragment.banners.size() > 0) {
            BannerUtils.setBannerImages(task.fragment.banners, task.bottom, task.banners, task.resId);
        }
        else {
            BannerUtils.setDefaultBanner(task.bottom, task.banners);
        }
    }
}
