/*
 * Second step of login: it takes the user's region and house list, makes the first region current,
 * registers the push alias and tags, then opens MainActivity and closes the login screen. It reads
 * the phone number and the activity from the LoginSuccessCallback that made the request. It also
 * fills the activity's shared tags set, which the handler later passes to the push service. A
 * network error only shows a toast and leaves the user on the login screen.
 */
package com.dalromex.wygl.yz.Activities;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.List;

class LoadRegionHousesCallback extends ResponseCallback<MyRegionHouseResponse> {
    final LoginSuccessCallback loginCallback;

    LoadRegionHousesCallback(LoginSuccessCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(MyRegionHouseResponse responseBase) {
        handleRegionHouses(responseBase);
    }

    public void handleRegionHouses(MyRegionHouseResponse response) {
        List<MyRegionHouseResponse.ResultBean.ListBean> regionHouses = response.getResult().getList();
        // An empty list marks the user as having no region. The same list is stored in both
        // ServerConfig and the application instance.
        UserPrefs.setNoRegion(regionHouses.isEmpty());
        ServerConfig.myRegionHouses = regionHouses;
        STApplication.getInstance().setRegionHouses(regionHouses);
        // Every region adds its id and its org id as push tags, so two regions add up to four
        // entries; a value that repeats is added only once, because tags is a set.
        for (int i = 0; i < regionHouses.size(); i++) {
            loginCallback.activity.tags.add(regionHouses.get(i).getId());
            loginCallback.activity.tags.add(regionHouses.get(i).getOrgId());
        }
        // 用户登录，保存用户的ID和houseID
        if (!regionHouses.isEmpty()) {
            // Only the first region becomes current. Whether its house list is non-empty decides
            // the bind-house flag; with no regions at all, the flag is false.
            MyRegionHouseResponse.ResultBean.ListBean firstRegionHouse = regionHouses.get(0);
            ServerConfig.orgId = firstRegionHouse.getOrgId();
            ServerConfig.regionId = firstRegionHouse.getId();
            UserPrefs.setOrgId(firstRegionHouse.getOrgId());
            UserPrefs.setRegionId(firstRegionHouse.getId());
            UserPrefs.setRegionName(firstRegionHouse.getName());
            if (firstRegionHouse.getHouseList().size() > 0) {
                UserPrefs.setBindHouseNowCommunity(true);
            } else {
                UserPrefs.setBindHouseNowCommunity(false);
            }
        } else {
            UserPrefs.setBindHouseNowCommunity(false);
        }

        // 设置极光推送的别名和标签
        loginCallback.activity.tags.add("yezhu");
        // Messages 1001 and 1002 hand the alias (the login phone number) and the accumulated tag
        // set to the activity handler. The handler applies them, and the fixed tag "yezhu" is
        // added just before they are sent.
        loginCallback.activity.handler.sendMessage(loginCallback.activity.handler.obtainMessage(1001, loginCallback.phone));
        loginCallback.activity.handler.sendMessage(loginCallback.activity.handler.obtainMessage(1002, loginCallback.activity.tags));
        JPushInterface.resumePush(loginCallback.activity.getApplicationContext());

        // 跳转动作
        loginCallback.activity.fetchServerConfig();
        // Both branches open MainActivity. After a logout, the flag is cleared and defaultIndex is
        // set to 1 before the activity starts.
        if (ServerConfig.loggedOut) {
            ServerConfig.loggedOut = false;
            ServerConfig.defaultIndex = 1;
            loginCallback.activity.startActivity(new Intent(loginCallback.activity.getApplicationContext(), MainActivity.class));
        } else {
            loginCallback.activity.startActivity(new Intent(loginCallback.activity.getApplicationContext(), MainActivity.class));
        }
        // Finishing removes the login screen, so pressing back from MainActivity does not return
        // to it.
        loginCallback.activity.finish();
    }

    @Override
    public void onError(String errorMsg) {
        loginCallback.activity.showToast(AppUtils.getString2(R.string.txt_net_error));
    }
}
