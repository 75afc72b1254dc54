/*
 * Handles the reply to a house-binding request by opening AddHouseSmsCheckActivity. It passes on
 * the mobile, house id and owner flag from the server result, the activity's current regionId, and
 * the house code and ID card captured when this callback was built. onError has no body.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.BindHouseResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class AddHouseCallback extends ResponseCallback<BindHouseResponse> {
    /**
     * regionId is read from this activity only when a success reply arrives, so it carries the
     * activity's value at that moment.
     */
    final AddHouseActivity activity;
    final String houseCode;
    final String idCard;

    AddHouseCallback(AddHouseActivity activity, String houseCode, String idCard) {
        this.activity = activity;
        this.houseCode = houseCode;
        this.idCard = idCard;
    }

    @Override
    public void onSuccess(BindHouseResponse base) {
        onBindSuccess(base);
    }

    /**
     * The extras are keyed by plain strings, so any reader must use the same spelling, e.g.
     * "idcard" all in lower case.
     */
    public void onBindSuccess(BindHouseResponse response) {
        BindHouseResponse.Result result = response.getResult();
        Intent intent = new Intent(activity, AddHouseSmsCheckActivity.class);
        intent.putExtra("mobile", result.getMobile());
        intent.putExtra("houseId", result.getHouseId());
        intent.putExtra("isOwner", result.getIsOwner());
        intent.putExtra("regionId", activity.regionId);
        intent.putExtra("houseCode", this.houseCode);
        intent.putExtra("idcard", this.idCard);
        activity.startActivity(intent);
    }

    @Override
    public void onError(String message) {

    }
}
