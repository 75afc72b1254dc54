/*
 * Runnable that ActivityResponseCallback posts to the UI thread for code "1012", showing a fixed
 * short toast on its Activity.
 */
package com.dalromex.wygl.yz.net;

import android.widget.Toast;

class UserNotExistToast implements Runnable {
    final ActivityResponseCallback outer;

    UserNotExistToast(ActivityResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Toast.makeText(outer.activity, "该用户已不存在，请重新注册", Toast.LENGTH_SHORT).show();
    }
}
