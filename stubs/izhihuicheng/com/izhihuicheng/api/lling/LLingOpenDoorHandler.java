// Stand-in for the LLing door-opening SDK (com.izhihuicheng.api.lling): the handler that tells the
// app's listener what a door device did. There is no device here: a run reports what a device
// would (an opening or a failure) through deviceOpened/deviceFailed, and the listener the home tab
// gave when it started the SDK hears it.
package com.izhihuicheng.api.lling;

public class LLingOpenDoorHandler {
    private static LLingOpenDoorStateListener listener;

    public static void setOpenDoorStateListener(LLingOpenDoorStateListener stateListener) {
        listener = stateListener;
    }

    /** A device opened its door (type is how it was opened). */
    public static void deviceOpened(String ip, String deviceId, int type) {
        if (listener != null) {
            listener.onOpenSuccess(ip, deviceId, type);
        }
    }

    /** A device failed to open (type 2 refused, 3 fault, 4 no connection, 5 not found). */
    public static void deviceFailed(int type, int code, String ip, String deviceId, String message) {
        if (listener != null) {
            listener.onOpenFaild(type, code, ip, deviceId, message);
        }
    }
}
