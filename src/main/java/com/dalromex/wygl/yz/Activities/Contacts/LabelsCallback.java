/*
 * Fills LifeServicePageActivity's merchant label list from a ServiceShopResponse. The adapter gets
 * the new list in place of its old contents, and the activity's flags are set from the size and
 * paging data. On both success and error the pull-refresh animation is ended. On error no message
 * is shown and the data is left unchanged.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class LabelsCallback extends ResponseCallback<ServiceShopResponse> {

    final LifeServicePageActivity activity;

    LabelsCallback(LifeServicePageActivity activity) {
        this.activity = activity;
    }

    public void handleShopInfo(ServiceShopResponse serviceShopResponse) {
        activity.merchantLabels = serviceShopResponse.getResult().getMerchantLabels();
        // isEmpty becomes true only when there are more than five labels, for example six. This
        // callback never sets it back to false.
        if (activity.merchantLabels.size() > 5) {
            activity.isEmpty = true;
        }
        // setList replaces the adapter's contents, unlike MerchantCallback, which appends.
        activity.labelAdapter.setList(activity.merchantLabels);
        activity.labelAdapter.notifyDataSetChanged();
        // Uses the same page-count-equals-page-index test as MerchantCallback to set isRequesting.
        if (serviceShopResponse.getResult().getTotalPage() == serviceShopResponse.getResult().getPageIndex()) {
            activity.isRequesting = true;
        }
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onError(String msg) {
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ServiceShopResponse bean) {
        handleShopInfo(bean);
    }
}
