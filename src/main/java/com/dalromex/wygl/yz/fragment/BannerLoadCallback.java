/*
 * Receives the banner list requested by a BannerLoadRunnable and stores it on that task's
 * CostMainFragment. It then hands the list to BannerUtils.setBannerImages together with the task's
 * banner view, list and index.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Utils.BannerUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.net.ResponseCallback;

class BannerLoadCallback extends ResponseCallback<BannerResponse> {
    final BannerLoadRunnable task;

    BannerLoadCallback(BannerLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void onError(String msg) {

    }

    public void handleBanners(BannerResponse response) {
        task.fragment.banners = response.getResult();
        Logger.debug("2banner 个数    " + task.fragment.banners.size());//banner个数
        // An empty result still replaces fragment.banners with the empty list, but leaves the
        // banner view untouched.
        if(task.fragment.banners.size()>0){
            BannerUtils.setBannerImages(task.fragment.banners, task.banner, task.list, task.index);
        }
    }

    @Override
    public void onSuccess(BannerResponse result) {
        handleBanners(result);
    }
}
