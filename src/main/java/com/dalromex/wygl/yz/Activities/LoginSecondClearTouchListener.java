/*
 * On each touch event of the view it listens to, binds the login clear icon to both the user-name
 * and password inputs of the given LoginActivity.
 */
package com.dalromex.wygl.yz.Activities;

import android.view.MotionEvent;
import android.view.View;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.EditTextUtils;

class LoginSecondClearTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginSecondClearTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for every action (down, move, up) alike, since the event is never checked.
        EditTextUtils.bindClearIcon(activity.userNameInput, R.mipmap.btn_txt_clear_login);
        EditTextUtils.bindClearIcon(activity.passwordInput, R.mipmap.btn_txt_clear_login);
        // Returning true consumes the event, so the touched view's own touch handling does not
        // run.
        return true;
    }
}
