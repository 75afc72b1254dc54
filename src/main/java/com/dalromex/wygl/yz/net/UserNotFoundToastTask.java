/*
 * Toasts a fixed "user no longer exists" notice on the RequestCallback's activity, posted when a
 * reply carries code 1012.
 */
package com.dalromex.wygl.yz.net;

import android.widget.Toast;

class UserNotFoundToastTask implements Runnable {
    final RequestCallback requestCallback;

    UserNotFoundToastTask(RequestCallback pRequestCallback) {
        this.requestCallback = pRequestCallback;
    }

    @Override
    public void run() {
        Toast.makeText(requestCallback.activity, "该用户已不存在，请重新注册", Toast.LENGTH_SHORT).show();
    }
}
