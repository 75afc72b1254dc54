/*
 * Replaces the service fragment's labels with the response result and then calls setupPager. The
 * pager is rebuilt even when the result is null, with no labels at all.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Builds one page per service label once the labels arrive.
 */
class ServiceLabelCallback extends ResponseCallback<AllServiceLabelResponse> {
    final ServiceMainFragment fragment;

    ServiceLabelCallback(ServiceMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AllServiceLabelResponse response) {
        // Clearing first makes a repeat request replace the labels rather than add to them; e.g. 3
        // old labels and 2 new ones leave 2.
        fragment.labels.clear();
        if (response.getResult() != null) {
            fragment.labels.addAll(response.getResult());
        }
        // Runs after the list is filled, so setupPager sees the new labels.
        fragment.setupPager();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(fragment.getContext(), message);
    }
}
