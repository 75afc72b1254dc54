/*
 * Base for app tests: AppHost.settle runs after each test, draining late replies and closing
 * windows.
 */
package com.dalromex.wygl.yz;

import org.junit.After;

/** What every test of the app does last: lets the replies still on their way land in it. */
public abstract class AppTestCase {
    @After
    public void letRepliesLand() {
        AppHost.settle();
    }
}
