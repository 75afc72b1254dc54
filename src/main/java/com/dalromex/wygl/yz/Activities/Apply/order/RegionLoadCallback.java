/*
 * Fills the delivery address block of the order submit screen from the member's saved addresses.
 * The first address in the list becomes the order's address: its id and detail text are stored on
 * the activity, and its text, phone and name are shown. An empty list only produces a toast, and
 * errors show the server message.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse.ResultBean.ListBean;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

class RegionLoadCallback extends ResponseCallback<ManagerAddressResponse> {
    final GoodsOrderSubmitActivity activity;

    RegionLoadCallback(GoodsOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ManagerAddressResponse net_response) {
        handleAddressResponse(net_response);
    }

    public void handleAddressResponse(ManagerAddressResponse response) {
        List<ListBean> regions = response.getResult().getList();
        // With no addresses, memberAddressId, receiverAddress and the text views keep their
        // earlier values.
        if (regions.size() == 0) {
            ToastUtils.showToast(activity.context, AppUtils.getString2(R.string.txt_no_address_please_add_now_or_select_other));
        } else {// 会自动选择第一个地址
            ListBean listBean = regions.get(0);
            // The id and the detail address are stored on the activity, not just displayed, while
            // the phone and name only go to the views.
            activity.memberAddressId = listBean.getId();
            activity.receiverAddress = listBean.getDetailAddress();

            activity.tvAddress.setText(activity.receiverAddress);
            activity.tvPhone.setText(listBean.getMobile());
            activity.tvName.setText(listBean.getName());
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.context, message);
    }

    @Override
    public void onMerchantError(String message) {
        ToastUtils.showToast(activity.context, message);
    }
}
