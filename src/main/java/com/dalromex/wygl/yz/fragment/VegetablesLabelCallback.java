/*
 * Handles one page of merchant labels for the vegetables and fruit fragment, appending them to the
 * adapter and marking the last page. Either kind of failure steps the fragment's page index back
 * by one. Every outcome stops both the refresh and the load-more indicators.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class VegetablesLabelCallback extends ResponseCallback<ServiceShopResponse> {
    final VegetablesFruitFragment fragment;
    VegetablesLabelCallback(VegetablesFruitFragment vegetablesfruitfragment) {
        fragment = vegetablesfruitfragment;
    }

    public void onError(String message) {
        fragment.pageIndex--;
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }

    public void onLabelsLoaded(ServiceShopResponse serviceshopresponse) {
        fragment.merchantLabels = serviceshopresponse.getResult().getMerchantLabels();
        // The labels field is overwritten with this page alone, while the adapter receives that
        // page through addData.
        fragment.adapter.addData(fragment.merchantLabels);
        fragment.adapter.notifyDataSetChanged();
        // hasNoMore is set only here, when the returned page index equals the total page count.
        if (serviceshopresponse.getResult().getTotalPage() == serviceshopresponse.getResult().getPageIndex())
            fragment.hasNoMore = true;
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }

    public void onMerchantError(String message) {
        fragment.pageIndex--;
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        ToastUtils.showToast(fragment.getContext(), message);
    }

    public void onSuccess(ServiceShopResponse responseBase) {
        onLabelsLoaded(responseBase);
    }
}
