package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

/**
 * Appends the next page of merchant labels to LifeServicePageActivity's list.
 */
class MerchantCallback extends ResponseCallback<ServiceShopResponse> {

    final LifeServicePageActivity activity;

    MerchantCallback(LifeServicePageActivity activity) {
        this.activity = activity;
    }

    public void handleMerchantLabels(ServiceShopResponse serviceShopResponse) {
        List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> labels = serviceShopResponse.getResult().getMerchantLabels();
        activity.labelAdapter.addList(labels);
        activity.labelAdapter.notifyDataSetChanged();
        // isRequesting is set when the page count equals the page index; refreshMerchants clears it.
        if (serviceShopResponse.getResult().getTotalPage() == serviceShopResponse.getResult().getPageIndex()) {
            activity.isRequesting = true;
        }
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onError(String msg) {
        // An error moves the page counter back and ends the refresh; the user sees no message.
        activity.pageIndex--;
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ServiceShopResponse bean) {
        handleMerchantLabels(bean);
    }
}
