/*
 * Plain Dialog subclass forwarding context and theme; LoadingDialogBuilder creates and configures
 * it.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

}
