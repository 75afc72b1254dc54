// Stand-in for the Ping++ payment SDK (com.pingplusplus): its debug-log switch.
package com.pingplusplus.android;

public class PingppLog {
    public static boolean DEBUG = false;
}
