/*
 * Handles the shop list response for the convenient supermarket fragment. It replaces the adapter
 * data, toggles the empty view and marks the last page. Every outcome stops the list's refresh
 * indicator, and merchant errors also show their message as a toast.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class ConvenientShopCallback extends ResponseCallback<ServiceShopResponse> {
    final ConvenientSupermarketFragment fragment;

    ConvenientShopCallback(ConvenientSupermarketFragment convenientsupermarketfragment) {
        fragment = convenientsupermarketfragment;
    }

    public void onError(String s) {
        fragment.listView.stopRefresh();
    }

    public void onMerchantError(String s) {
        fragment.listView.stopRefresh();
        ToastUtils.showToast(fragment.getContext(), s);
    }

    public void onShopsLoaded(ServiceShopResponse serviceshopresponse) {
        fragment.merchantLabels = serviceshopresponse.getResult().getMerchantLabels();
        if (fragment.merchantLabels.size() <= 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows only when no
            // merchant labels came back.
            fragment.emptyView.setVisibility(0);
        } else {
            fragment.emptyView.setVisibility(8);
        }
        fragment.adapter.setData(fragment.merchantLabels);
        fragment.adapter.notifyDataSetChanged();
        // hasNoMore is set when the returned page index equals the total page count; this callback
        // never clears it.
        if (serviceshopresponse.getResult().getTotalPage() == serviceshopresponse.getResult().getPageIndex())
            fragment.hasNoMore = true;
        fragment.listView.stopRefresh();
    }

    public void onSuccess(ServiceShopResponse responsebase) {
        onShopsLoaded(responsebase);
    }
}
