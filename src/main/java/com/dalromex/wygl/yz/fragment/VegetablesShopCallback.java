/*
 * Handles a shop list response for the vegetables and fruit fragment. It replaces the adapter
 * data, shows the empty view when no merchant labels came back, and stops the refresh indicator.
 * Merchant errors also show their message as a toast, while plain errors only stop the refresh.
 */
package com.dalromex.wygl.yz.fragment;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class VegetablesShopCallback extends ResponseCallback<ServiceShopResponse> {
    final VegetablesFruitFragment fragment;
    VegetablesShopCallback(VegetablesFruitFragment vegetablesfruitfragment) {
        fragment = vegetablesfruitfragment;
    }

    public void onError(String message) {
        fragment.listView.stopRefresh();
    }

    public void onMerchantError(String message) {
        fragment.listView.stopRefresh();
        ToastUtils.showToast(fragment.getContext(), message);
    }
    public void onShopsLoaded(ServiceShopResponse serviceshopresponse) {

        // The labels field is replaced and passed to setData, whereas the label callback uses
        // addData.
        fragment.merchantLabels = serviceshopresponse.getResult().getMerchantLabels();
        if (fragment.merchantLabels.size() <= 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.adapter.setData(fragment.merchantLabels);
        fragment.adapter.notifyDataSetChanged();
        // Paging stops once the page index equals the total page count; onRefresh clears the flag.
        if (serviceshopresponse.getResult().getTotalPage() == serviceshopresponse.getResult().getPageIndex())
            fragment.hasNoMore = true;
        // Only the refresh indicator is stopped on this path; load-more is left untouched.
        fragment.listView.stopRefresh();
    }

    public void onSuccess(ServiceShopResponse responseBase) {
        onShopsLoaded(responseBase);
    }
}
