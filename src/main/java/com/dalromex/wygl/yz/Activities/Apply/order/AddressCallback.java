/*
 * Fills the service-order form with the first address in the address response. It writes that
 * address's detail text, id and receiver name into ServiceOrderSubmitActivity's fields, then shows
 * name, address and mobile in the activity's views. Both error handlers only show the message as a
 * toast. onSuccess hands the response to applyDefaultAddress, which can also be called directly.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

class AddressCallback extends ResponseCallback<ManagerAddressResponse> {

    final ServiceOrderSubmitActivity activity;

    AddressCallback(ServiceOrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ManagerAddressResponse t) {
        applyDefaultAddress(t);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    @Override
    public void onMerchantError(String msg) {
        ToastUtils.showToast(activity.context, msg);
    }

    public void applyDefaultAddress(ManagerAddressResponse t) {
        List<ManagerAddressResponse.ResultBean.ListBean> list = t.getResult().getList();
        // An empty list leaves the activity's address fields unchanged and only shows a toast
        // asking the user to add or pick an address.
        if (list.size() == 0) {
            ToastUtils.showToast(activity.context, AppUtils.getString2(R.string.txt_no_address_please_add_now_or_select_other));
        } else {
            // Only the first entry is used and any later entries are ignored; with receiver name A
            // and address B, tvAddress shows ask_one_two filled with A then B.
            ManagerAddressResponse.ResultBean.ListBean bean = list.get(0);
            activity.receiverAddress = bean.getDetailAddress();
            activity.memberAddressId = bean.getId();
            activity.receiverName = bean.getName();
            activity.tvAddress.setText(String.format(AppUtils.getString2(R.string.ask_one_two), activity.receiverName, activity.receiverAddress));
            activity.tvPhone.setText(bean.getMobile());
        }
    }
}
