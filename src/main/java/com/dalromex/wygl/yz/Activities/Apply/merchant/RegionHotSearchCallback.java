/*
 * Fetches MainSearchActivity's hot-search tags as a single string. A non-null, non-empty result
 * makes hotTagContainer visible and is passed to setHotTags. A null or empty result leaves the
 * container untouched.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.RegionHotSearchResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class RegionHotSearchCallback extends ResponseCallback<RegionHotSearchResponse> {
    final MainSearchActivity activity;

    RegionHotSearchCallback(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegionHotSearchResponse response) {
        handleRegionHot(response);
    }

    @Override
    public void onMerchantError(String errorMsg) {
        ToastUtils.showToast(activity.activityContext, errorMsg);
    }

    /**
     * Errors other than merchant errors are dropped without any message, while merchant errors
     * show a toast.
     */
    @Override
    public void onError(String errorMsg) {

    }

    public void handleRegionHot(RegionHotSearchResponse response) {
        String tagsStr = response.getResult();
        if (tagsStr != null && !tagsStr.equals("")) {
            activity.hotTagContainer.setVisibility(View.VISIBLE);
            activity.setHotTags(tagsStr);
        }
    }
}
