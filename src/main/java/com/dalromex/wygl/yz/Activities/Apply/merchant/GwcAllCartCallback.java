/*
 * Loads the whole shopping cart into GwcActivity. On success it replaces the adapter's data with
 * the returned items and totals their quantities into cartItemCount. It then hands the result to
 * the activity's showAllCart. A merchant error shows its message, and a general error is ignored.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.AllCartResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class GwcAllCartCallback extends ResponseCallback<AllCartResponse> {
    final GwcActivity activity;

    GwcAllCartCallback(GwcActivity activity) {
        this.activity = activity;
    }

    public void showAllCart(AllCartResponse allCartResponse) {
        AllCartResponse.ResultBean allCarts = allCartResponse.getResult();

        activity.cartItems = allCarts.getApsCarts();
        activity.cartAdapter.setData(activity.cartItems);
        activity.cartAdapter.notifyDataSetChanged();

        // The count starts again from 0 on each load, so loading twice does not add up.
        activity.cartItemCount = 0;
        for (AllCartResponse.ResultBean.ApsCartsBean apsCarts : activity.cartItems) {
            // Each item's quantity string is parsed and added. For example, items with quantities
            // "2" and "3" give a count of 5.
            activity.cartItemCount = activity.cartItemCount + UiUtils.parseIntOrZero(apsCarts.getQuantity());
        }

        // Called after cartItemCount is summed, so the activity's showAllCart sees the new total.
        activity.showAllCart(allCarts);
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onError(String msg) {
        // do nothing
    }

    @Override
    public void onSuccess(AllCartResponse responseBase) {
        showAllCart(responseBase);
    }
}
