/*
 * Handles the address-list request. A success replaces the activity's list, rebuilds the app-wide
 * list of address ids and refreshes the adapter; a merchant error shows the server message.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

/**
 * Shows the member's addresses and records their ids, so that leaving in choose mode can tell
 * whether the previously chosen address still exists.
 */
class AddressListCallback extends ResponseCallback<ManagerAddressResponse> {
    final AddressManagerActivity activity;

    AddressListCallback(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ManagerAddressResponse response) {
        showAddresses(response);
    }

    /**
     * An empty result clears both the shown addresses and the app-wide ids.
     */
    public void showAddresses(ManagerAddressResponse response) {
        activity.addressList = response.getResult().getList();
        List<String> addressIds = STApplication.getInstance().getAddressIdList();
        // Cleared before refilling, so ids of deleted addresses are dropped; the ids keep the
        // response's order.
        addressIds.clear();
        for (ManagerAddressResponse.ResultBean.ListBean bean : activity.addressList) {
            addressIds.add(bean.getId());
        }
        activity.adapter.setList(activity.addressList);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onMerchantError(String message) {
        activity.showToast(message);
    }
}
