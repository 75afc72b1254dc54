/*
 * Calls the door handler's static device callbacks as a device would. It checks the toast each
 * callback shows and the server's count of logged openings for that device.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.izhihuicheng.api.lling.LLingOpenDoorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Door opening: what a door device reports reaches the home tab, and an opening is logged on the server. */
@RunWith(RobolectricTestRunner.class)
public class DoorTest extends AppTestCase {

    @Test
    public void aDeviceOpeningIsToldAndLoggedAndAFailureIsTold() {
        AppHost.mainOfOwner();
        // The count is read first, so the test holds whatever openings were logged before it.
        int logged = AppHost.server().doorOpenings("DOOR-1001-9");

        LLingOpenDoorHandler.deviceOpened("192.168.1.20", "DOOR-1001-9", 1);
        // Idling the main looper lets the toast posted by the callback appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        AppHost.waitUntil("the logged opening", () -> AppHost.server().doorOpenings("DOOR-1001-9") == logged + 1);

        LLingOpenDoorHandler.deviceFailed(2, 1, "192.168.1.20", "DOOR-1001-9", "refused");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开门失败!", ShadowToast.getTextOfLatestToast());
        // A failure must leave the logged count at exactly one more than at the start.
        assertEquals(logged + 1, AppHost.server().doorOpenings("DOOR-1001-9"));
    }
}
