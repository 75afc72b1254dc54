/*
 * Callback for the user's community-and-house request. It adds to the house adapter only those
 * communities that have at least one house. It stores the full unfiltered list in ServerConfig and
 * on the application object, then broadcasts an update action so other screens can reload. Errors
 * are ignored.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.List;

class RegionHouseCallback extends ResponseCallback<MyRegionHouseResponse> {
    final CommunityHouseInfoActivity activity;
    RegionHouseCallback(CommunityHouseInfoActivity activity) {
        this.activity=activity;
    }
    public void handleResponse(MyRegionHouseResponse response) {
        List<MyRegionHouseResponse.ResultBean.ListBean> regionHouseList= response.getResult().getList();
        //房屋列表为空的小区不显示
        for (MyRegionHouseResponse.ResultBean.ListBean listBean :regionHouseList) {
            if( listBean.getHouseList().size()>0) {
                // houseList is not cleared here, so a repeated response adds to whatever the list
                // already holds.
                activity.houseList.add(listBean);
            }
        }
        activity.houseAdapter.setData(activity.houseList);
        activity.houseAdapter.notifyDataSetChanged();
        // The shared copies keep communities with no houses, unlike the list shown on this screen.
        ServerConfig.myRegionHouses = regionHouseList;
        STApplication.getInstance().setMyRegionHouses(regionHouseList);
        //广播通知小区房屋列表已更新
        Intent intent=new Intent();
        intent.setAction("com.dalromex.wygl.yz.update.region");
        activity.sendBroadcast(intent);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(MyRegionHouseResponse response) {
        handleResponse(response);
    }
}
