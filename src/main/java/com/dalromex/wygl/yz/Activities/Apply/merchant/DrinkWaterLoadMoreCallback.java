/*
 * Handles each "load more" page request for DrinkWaterDistributionActivity's merchant list. On
 * success it appends the returned labels to the adapter and sets noMoreData once the last page has
 * arrived. On any error it steps pageIndex back by one. Every path ends the list's refresh and
 * load-more indicators.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class DrinkWaterLoadMoreCallback extends ResponseCallback<ServiceShopResponse>{
        final DrinkWaterDistributionActivity activity;

        DrinkWaterLoadMoreCallback(DrinkWaterDistributionActivity activity) {
            this.activity = activity;
        }

        public void onNextPageLoaded(ServiceShopResponse response) {
            ServiceShopResponse.ServiceShop serviceShop = response.getResult();

            activity.merchantLabels = serviceShop.getMerchantLabels();
            // addData appends, so earlier pages stay in the list. merchantLabels is replaced with
            // just this page's labels.
            activity.adapter.addData(activity.merchantLabels);
            activity.adapter.notifyDataSetChanged();

            // For example, totalPage 3 and pageIndex 3 sets noMoreData; page 2 of 3 leaves it
            // unchanged. It is never set back to false here.
            if (serviceShop.getTotalPage() == serviceShop.getPageIndex()) {
                activity.noMoreData = true;
            }

            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
        }

        @Override
        public void onError(String msg) {
            // Lowers pageIndex by one and stops both indicators. Unlike onMerchantError, it shows
            // no toast.
            activity.pageIndex--;
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
        }

        @Override
        public void onMerchantError(String msg) {
            activity.pageIndex--;
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            ToastUtils.showToast(activity, msg);
        }

        @Override
        public void onSuccess(ServiceShopResponse responseBase) {
            onNextPageLoaded(responseBase);
        }
    }
