/*
 * Holds the banners as a list under result. Each Banner pairs the image to show with the address
 * it leads to.
 */
package com.dalromex.wygl.yz.Response;

import java.util.List;

/**
 * Reply listing the banners of a page: each with its image path and the address it opens.
 */
public class BannerResponse extends ResponseBase {
    /**
     * Stays null until set; nothing here replaces a missing list with an empty one.
     */
    private List<Banner> result;

    public List<Banner> getResult() {
        return result;
    }

    public void setResult(List<Banner> result) {
        this.result = result;
    }

    public static class Banner {
        private String adUrl;
        private String imgPath;

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
