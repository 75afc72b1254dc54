/*
 * Feeds raw reply strings into RequestCallback.onSuccess and checks which hook of a recording
 * ResponseCallback runs, and for two codes which toast appears. Every reply gets a fresh activity
 * and Recorder, so no event carries over between calls. The latest toast is read from ShadowToast
 * right after the reply that should raise it.
 */
package com.dalromex.wygl.yz.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.dalromex.wygl.yz.Response.LoginResponse;

import com.dalromex.wygl.yz.AppHost;
import com.dalromex.wygl.yz.AppTestCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** How a reply's code reaches the screen's callback. */
@RunWith(RobolectricTestRunner.class)
public class RequestCallbackTest extends AppTestCase {
    static class Recorder extends ResponseCallback<LoginResponse> {
        /**
         * This stays null until a hook runs, so a null result means no hook was called. Each hook
         * writes its tag and argument here.
         */
        String event;

        @Override
        public void onSuccess(LoginResponse result) {
            event = "success " + result.getResult().getToken();
        }

        @Override
        public void onError(String message) {
            event = "error " + message;
        }

        @Override
        public void onUserNotExist(String message) {
            event = "no user " + message;
        }

        @Override
        public void onPasswordError(String message) {
            event = "password " + message;
        }

        @Override
        public void onMerchantError(String message) {
            event = "merchant " + message;
        }

        @Override
        public void onCommonError(String message) {
            event = "common " + message;
        }
    }

    @Before
    public void setUp() {
        AppHost.server();
    }

    private String reply(String json) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        new RequestCallback(recorder, activity, false, new Dialog(activity)).onSuccess(json);
        // Runs whatever was posted to the main looper before the event is read, so a hook or toast
        // delivered by a post is seen too.
        ShadowLooper.idleMainLooper();
        return recorder.event;
    }

    @Test
    public void eachCodeReachesItsOwnHook() {
        assertEquals("success t1", reply("{\"code\":\"0\",\"msg\":\"\",\"result\":{\"token\":\"t1\"}}"));
        assertEquals("no user gone", reply("{\"code\":\"1012\",\"msg\":\"gone\"}"));
        // For 1012 the toast is fixed text, not the reply's msg "gone". For 4000, below, the toast
        // is the msg itself.
        assertEquals("该用户已不存在，请重新注册", ShadowToast.getTextOfLatestToast());
        assertEquals("password bad", reply("{\"code\":\"1013\",\"msg\":\"bad\"}"));
        // Here code is a JSON number rather than a string, and it still reaches the merchant hook.
        assertEquals("merchant shut", reply("{\"code\":3000,\"msg\":\"shut\"}"));
        assertEquals("common odd", reply("{\"code\":\"4000\",\"msg\":\"odd\"}"));
        assertEquals("odd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCodeReachesNoHookAndAnUnreadableReplyReachesOnError() {
        assertNull(reply("{\"code\":\"\",\"msg\":\"x\"}"));
        // Only the prefix is checked; the message for unreadable text is not pinned down here.
        assertTrue(reply("not json").startsWith("error "));
    }
}
