/*
 * Handles the recommended-shop response for the mall home page. It builds a list of shops, swaps
 * it into the adapter, creating and attaching the adapter on first use, and sets showGoTop. Every
 * outcome ends the pull refresh, and a merchant error also becomes a toast.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.apply.mall.ShopHomeResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.adapter.mall.ShopHomeAdapter;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the recommended shop list of the mall home page and ends the pull refresh.
 */
class ShopHomeCallback extends ResponseCallback<ShopHomeResponse> {
    final ShoppingMallFragment fragment;

    ShopHomeCallback(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShopHomeResponse response) {
        // A new list each time, so a null result or a null shop list gives an empty list that
        // clears the adapter.
        List<ShopHomeResponse.ResultBean.ShopHomesBean> shops = new ArrayList<>();
        if (response.getResult() != null && response.getResult().getShopHomes() != null) {
            shops.addAll(response.getResult().getShopHomes());
        }
        // The adapter is made and attached only on the first response; later responses only swap
        // its data.
        if (fragment.shopAdapter == null) {
            fragment.shopAdapter = new ShopHomeAdapter();
            fragment.listView.setAdapter(fragment.shopAdapter);
        }
        fragment.shopAdapter.setData(shops);
        fragment.shopAdapter.notifyDataSetChanged();
        // The go-to-top button is offered only once there are shops to scroll through.
        fragment.showGoTop = shops.size() > 0;
        // Both error callbacks end the refresh too, so the header does not stay in its loading
        // state.
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onError(String message) {
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onMerchantError(String message) {
        fragment.listView.onRefreshComplete();
        ToastUtils.showToast(fragment.getContext(), message);
    }
}
