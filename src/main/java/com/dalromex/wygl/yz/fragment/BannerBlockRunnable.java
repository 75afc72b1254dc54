/*
 * Packages one banner request as a Runnable, so a page can post it or run it. Subclasses supply
 * the activity, read access to the page's banner list, and a way to replace that list. run posts
 * the JSON body to the banners URL. On reply it either keeps the new list and shows it for the
 * given block, or shows the default images. Because results are written back to the page, the kept
 * list is state shared by that page's later requests.
 */
package com.dalromex.wygl.yz.fragment;

import android.app.Activity;

import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Utils.BannerUtils;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.banner.Banner;

import java.util.List;

/**
 * Requests the banners of one block and fills the page's banner, falling back to the default when
 * the request fails or returns nothing. Each page keeps the banners in its own list.
 */
abstract class BannerBlockRunnable implements Runnable {
    /**
     * Request body, sent as given; the runnable does not build it.
     */
    final String jsonBody;
    final Banner banner;
    /**
     * Passed to BannerUtils on both the default path and the loaded path.
     */
    final List<String> imagePaths;
    final int block;

    BannerBlockRunnable(String jsonBody, Banner banner, List<String> imagePaths, int block) {
        this.jsonBody = jsonBody;
        this.banner = banner;
        this.imagePaths = imagePaths;
        this.block = block;
    }

    abstract Activity activity();

    abstract List<BannerResponse.Banner> banners();

    abstract void keepBanners(List<BannerResponse.Banner> banners);

    @Override
    public void run() {
        NetworkApi.postJsonWithDialog(activity(), ServerConfig.getBannersUrl, jsonBody, false, false,
                new ResponseCallback<BannerResponse>() {
                    @Override
                    public void onError(String message) {
                        // Any failure falls back to the defaults, whatever the page held before.
                        BannerUtils.setDefaultBanner(banner, imagePaths);
                    }

                    @Override
                    public void onSuccess(BannerResponse response) {
                        // A null result leaves the page's earlier list in place, so the check
                        // below may still show earlier banners.
                        if (response.getResult() != null) {
                            keepBanners(response.getResult());
                        }
                        // Read through banners() after keeping, so this is the list that just
                        // arrived when there was one. An empty list leads to the defaults.
                        if (banners().size() > 0) {
                            BannerUtils.setBannerImages(banners(), banner, imagePaths, block);
                        } else {
                            BannerUtils.setDefaultBanner(banner, imagePaths);
                        }
                    }
                });
    }
}
