/*
 * Shows, on the order submit screen's voucher row, how many coupons the server reports as usable
 * for the cart. A successful UseCouponResponse is read for its count, which sets the tvVouchers
 * text and color. Both error callbacks leave the row as it was.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.UseCouponResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

class CartAmountCallback extends ResponseCallback<UseCouponResponse> {
    final GoodsOrderSubmitActivity activity;

    CartAmountCallback(GoodsOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UseCouponResponse net_response) {
        handleCouponCountResponse(net_response);
    }

    public void handleCouponCountResponse(UseCouponResponse response) {
        int counts = response.getResult().getCounts();
        // Zero picks the grey color666 and the no-use text. Any other count, say 3, is shown in
        // red_two with 3 filled into the ask_able_use_num format string.
        if (counts == 0) {
            activity.tvVouchers.setTextColor(AppUtils.getColor2(R.color.color666));
            activity.tvVouchers.setText(AppUtils.getString2(R.string.txt_no_use));
        } else {
            activity.tvVouchers.setTextColor(AppUtils.getColor2(R.color.red_two));
            activity.tvVouchers.setText(String.format(AppUtils.getString2(R.string.ask_able_use_num), counts));
        }
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onMerchantError(String message) {
    }
}
