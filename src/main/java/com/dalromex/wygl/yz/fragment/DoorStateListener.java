/*
 * Forwards each door-opening callback from the LLing SDK to ApplyMainFragment's handler as a
 * message code, so the fragment reacts through that handler. Connecting, device found and running
 * send 6, 7 and 8; success sends 1 with the device id and open type in the message data; failures
 * are mapped by type.
 */
package com.dalromex.wygl.yz.fragment;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.izhihuicheng.api.lling.LLingOpenDoorStateListener;

class DoorStateListener extends LLingOpenDoorStateListener {
    final ApplyMainFragment fragment;

    DoorStateListener(ApplyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectting(String ip, String deviceId, int type) {
        Log.i("BORTURN", "开始连接!");
        fragment.handler.sendEmptyMessage(6);

    }

    @Override
    public void onRunning() {
        Log.i("BORTURN", "onRunning");
        fragment.handler.sendEmptyMessage(8);
    }

    @Override
    public void onFoundDevice(String ip, String deviceId, int type) {
        Log.i("BORTURN", "找到可用的设备!");
        fragment.handler.sendEmptyMessage(7);
    }

    @Override
    public void onOpenFaild(int type, int code, String ip, String deviceId, String message) {
        // Failure types 5, 4, 3 and 2 send messages 3, 2, 4 and 5; any other type sends nothing.
        switch (type) {
            case 5:
                Log.i("BORTURN", "设备未找到!");
                fragment.handler.sendEmptyMessage(3);
                break;
            case 4:
                Log.i("BORTURN", "设备连接失败!");
                fragment.handler.sendEmptyMessage(2);
                break;
            case 3:
                Log.i("BORTURN", "开门异常!");
                fragment.handler.sendEmptyMessage(4);
                break;
            case 2:
                Log.i("BORTURN", "开门失败!");
                fragment.handler.sendEmptyMessage(5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOpenSuccess(String ip, String deviceId, int type) {
        // The bundle keys sn and openType match the two arguments that ApplyMainFragment.openDoor
        // takes.
        Message m = new Message();
        m.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("sn", deviceId);
        bundle.putInt("openType", type);
        m.setData(bundle);
        fragment.handler.sendMessage(m);
    }
}
