// Stand-in for the LLing door-opening SDK (com.izhihuicheng.api.lling): the listener type the app
// implements; LLingOpenDoorHandler calls it with what a device reports.
package com.izhihuicheng.api.lling;

public abstract class LLingOpenDoorStateListener {

    public abstract void onConnectting(String ip, String deviceId, int type);

    public abstract void onRunning();

    public abstract void onFoundDevice(String ip, String deviceId, int type);

    public abstract void onOpenFaild(int type, int code, String ip, String deviceId, String message);

    public abstract void onOpenSuccess(String ip, String deviceId, int type);
}
