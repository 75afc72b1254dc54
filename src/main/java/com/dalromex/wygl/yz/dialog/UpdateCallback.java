/*
 * Called by UpdateConfirmListener when the update button is tapped, before dismissal.
 */
package com.dalromex.wygl.yz.dialog;

public interface UpdateCallback {
    void onUpdate();
}
