/*
 * Click handler that finishes the house-info screen. When the user prefs report that the flow came
 * from registration, it first starts the login screen; otherwise finishing returns to the screen
 * beneath.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.view.View;

import com.dalromex.wygl.yz.Activities.LoginActivity;
import com.dalromex.wygl.yz.net.UserPrefs;

class LoginClickListener implements View.OnClickListener {final CommunityHouseInfoActivity activity;
    LoginClickListener(CommunityHouseInfoActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if(UserPrefs.isFromRegister()){
            Intent LoginAct=new Intent();
            LoginAct.setClass(activity, LoginActivity.class);
            activity.startActivity(LoginAct);
        }
        activity.finish();
    }
}
