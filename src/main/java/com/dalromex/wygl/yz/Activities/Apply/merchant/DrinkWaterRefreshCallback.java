/*
 * Handles the first-page (pull-to-refresh) request for DrinkWaterDistributionActivity's merchant
 * list. On success it replaces the adapter's data with the returned labels and sets noMoreData
 * when that page is also the last. Every path ends only the refresh indicator. A merchant error
 * also shows its message.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class DrinkWaterRefreshCallback extends ResponseCallback<ServiceShopResponse>{
        final DrinkWaterDistributionActivity activity;

        DrinkWaterRefreshCallback(DrinkWaterDistributionActivity activity) {
            this.activity = activity;
        }

        public void onFirstPageLoaded(ServiceShopResponse response) {
            ServiceShopResponse.ServiceShop serviceShop = response.getResult();

            activity.merchantLabels = serviceShop.getMerchantLabels();
            // setData replaces the list rather than appending, so a refresh discards pages loaded
            // earlier.
            activity.adapter.setData(activity.merchantLabels);
            activity.adapter.notifyDataSetChanged();

            if (serviceShop.getTotalPage() == serviceShop.getPageIndex()) {
                activity.noMoreData = true;
            }

            // Only the refresh indicator is stopped here; the load-more indicator is left as it
            // is.
            activity.listView.stopRefresh();
        }

        @Override
        public void onMerchantError(String msg) {
            activity.listView.stopRefresh();
            ToastUtils.showToast(activity, msg);
        }

        @Override
        public void onError(String msg) {
            activity.listView.stopRefresh();
        }

        @Override
        public void onSuccess(ServiceShopResponse responseBase) {
            onFirstPageLoaded(responseBase);
        }
    }
