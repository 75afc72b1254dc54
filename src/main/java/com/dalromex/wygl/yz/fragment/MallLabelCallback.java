/*
 * Stores the reply's label list on the mall page's serviceLabels field, replacing any earlier
 * list, even with null. Errors are ignored, and the field then keeps its old value.
 */
package com.dalromex.wygl.yz.fragment;

import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

/**
 * Keeps the goods shop labels of the mall; the shop list screen opens on them.
 */
class MallLabelCallback extends ResponseCallback<AllServiceLabelResponse> {
    final ShoppingMallFragment fragment;

    MallLabelCallback(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AllServiceLabelResponse response) {
        fragment.serviceLabels = response.getResult();
    }

    @Override
    public void onError(String message) {
    }
}
