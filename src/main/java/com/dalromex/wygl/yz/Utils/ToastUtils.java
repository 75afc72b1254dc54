/*
 * Shows short messages through one shared Toast. The Toast is reused, so a new message replaces
 * the text of the previous one instead of queueing another.
 */
package com.dalromex.wygl.yz.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static Toast toast;

    public static void showToast(Context context, String msg) {
        // Null or empty messages are ignored; the context is used only when the first Toast is
        // created.
        if (msg != null && !msg.equals("")) {
            if (toast == null) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }
}
