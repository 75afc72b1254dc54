/*
 * Plain Dialog subclass that only passes a context and theme style through.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;

public class MyDialog extends Dialog {
    public MyDialog(Context context, int theme) {
        super(context, theme);
    }
}
