/*
 * Handles the reply to a house-binding request made with a phone number. On success it opens
 * AddHouseSmsCheckActivity with the server's mobile, house id and owner flag, the activity's
 * regionId, and the house code and phone given to the constructor. A merchant-level error's text
 * is shown as a toast through the activity, and onError has no body.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.BindHouseResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class AddHouseNewCallback extends ResponseCallback<BindHouseResponse> {
    final AddHouseNewActivity activity;
    final String houseCode;
    final String phone;

    AddHouseNewCallback(AddHouseNewActivity activity, String houseCode, String phone) {
        this.activity = activity;
        this.houseCode = houseCode;
        this.phone = phone;
    }

    @Override
    public void onSuccess(BindHouseResponse base) {
        onBindSuccess(base);
    }

    /**
     * Same extras as the ID-card flow, except that the phone number travels under the key "phone"
     * in place of "idcard".
     */
    public void onBindSuccess(BindHouseResponse response) {
        BindHouseResponse.Result result = response.getResult();
        Intent intent = new Intent(activity, AddHouseSmsCheckActivity.class);
        intent.putExtra("mobile", result.getMobile());
        intent.putExtra("houseId", result.getHouseId());
        intent.putExtra("isOwner", result.getIsOwner());
        intent.putExtra("regionId", activity.regionId);
        intent.putExtra("houseCode", this.houseCode);
        intent.putExtra("phone", this.phone);
        activity.startActivity(intent);
    }

    @Override
    public void onError(String message) {

    }

    /**
     * The server's error text goes to the user unchanged.
     */
    @Override
    public void onMerchantError(String errorMessage) {
        activity.showToast(errorMessage);
    }
}
