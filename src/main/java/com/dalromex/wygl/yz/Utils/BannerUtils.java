/*
 * Fills a Banner widget and caches its image list. The banner shows either one bundled default
 * image or remote image URLs built from a server result; for the remote case the URLs are joined
 * with commas and stored in UserPrefs under the slot picked by bannerIden.
 */
package com.dalromex.wygl.yz.Utils;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {
    public static void setDefaultBanner(Banner banner,List<String> imagePaths){
        // imagePaths is emptied even though the banner gets a resource id list, so callers see no
        // remote paths while the default image shows.
        imagePaths.clear();
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.banner_normal);
        //设置图片
        banner.setImages(data);
        banner.start();
    }

    public static void setBannerImages(List<BannerResponse.Banner> result,Banner banner,List<String> imagePaths,int bannerIden) {
        imagePaths.clear();
        String bannerValue = "";
        if (result.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < result.size(); i++) {
                // Each path is the download base URL plus the image path, and commas go only
                // between entries: two images give base+a.jpg,base+b.jpg.
                String path = GlideImageLoader2.downloadUrl + result.get(i).getImgPath();
                imagePaths.add(path);
                if (i != result.size() - 1) {
                    buffer.append(path).append(",");
                } else {
                    buffer.append(path);
                }
            }
            bannerValue = buffer.toString();
        }
        //设置图片
        banner.setImages(imagePaths);
        banner.start();
        // An empty result stores "", the same value clearRegionInfo writes. bannerIden 1, 2 and 3
        // pick the notice, apply and cost slots; any other value goes to contact.
        if (bannerIden == 1) {
            UserPrefs.setNoticeBanner(bannerValue);
        } else if (bannerIden == 2) {
            UserPrefs.setApplyBanner(bannerValue);
        } else if (bannerIden == 3) {
            UserPrefs.setCostBanner(bannerValue);
        } else {
            UserPrefs.setContactBanner(bannerValue);
        }
    }
}
