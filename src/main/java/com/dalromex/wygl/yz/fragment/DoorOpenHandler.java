/*
 * Turns numeric door states into user feedback on the handler's thread. Each code maps to a toast
 * or a debug log. Code 1 also reads the device sn and openType from the message data and posts a
 * CommentRefreshTask with them. Unknown codes are dropped.
 */
package com.dalromex.wygl.yz.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.Logger;

/**
 * Handles the door-opening states posted by DoorStateListener: 1 opened (the opening is logged on
 * the server), 2 to 5 failures, 6 to 8 progress, 9 the opening log was saved.
 */
class DoorOpenHandler extends Handler {
    final ApplyMainFragment fragment;

    DoorOpenHandler(ApplyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Code 1 must carry a Bundle with "sn" and "openType". A missing int reads as 0
                // and a missing string as null.
                Bundle data = msg.getData();
                String sn = data.getString("sn");
                int openType = data.getInt("openType");
                showToast("开门成功");
                // Posted to this handler, so the task runs on the same thread after this message
                // has been handled.
                post(new CommentRefreshTask(this, sn, openType));
                break;
            case 2:
                showToast("设备连接失败!");
                break;
            case 3:
                showToast("设备未找到!");
                break;
            case 4:
                showToast("开门异常!");
                break;
            case 5:
                showToast("开门失败!");
                break;
            case 6:
                showToast("开始连接!");
                break;
            case 7:
                showToast("找到可用的设备!");
                break;
            case 8:
                // Codes 8 and 9 only write a debug log; the user sees nothing.
                Logger.debug("开门中");
                break;
            case 9:
                Logger.debug("开门记录已保存");
                break;
            default:
                break;
        }
    }

    private void showToast(String text) {
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        Toast.makeText(STApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
