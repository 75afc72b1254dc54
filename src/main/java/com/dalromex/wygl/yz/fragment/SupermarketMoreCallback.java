/*
 * Handles the reply to a load-more request for the convenience store merchants. On success it
 * stores the page in the fragment's merchantLabels, appends it to the adapter and sets hasNoMore
 * once the last page has come. On either error it steps the fragment's pageIndex back by one. Each
 * of the three paths ends the list's load-more state.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Appends a further page of convenience store merchants without touching the empty view.
 */
class SupermarketMoreCallback extends ResponseCallback<ServiceShopResponse> {
    final ConvenientSupermarketFragment fragment;

    SupermarketMoreCallback(ConvenientSupermarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ServiceShopResponse response) {
        fragment.merchantLabels = response.getResult().getMerchantLabels();
        fragment.adapter.addData(fragment.merchantLabels);
        fragment.adapter.notifyDataSetChanged();
        // Paging ends when the page index reaches the total page count.
        if (response.getResult().getTotalPage() == response.getResult().getPageIndex()) {
            fragment.hasNoMore = true;
        }
        fragment.listView.stopLoadMore();
    }

    @Override
    public void onError(String message) {
        fragment.pageIndex--;
        fragment.listView.stopLoadMore();
    }

    /**
     * Only a merchant error shows its message to the user; onError ends quietly.
     */
    @Override
    public void onMerchantError(String message) {
        fragment.pageIndex--;
        fragment.listView.stopLoadMore();
        ToastUtils.showToast(fragment.getContext(), message);
    }
}
