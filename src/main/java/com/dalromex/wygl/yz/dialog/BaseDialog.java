package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Passes the given context on to Dialog.
 */
public class BaseDialog extends Dialog {

    protected BaseDialog(Context context) {
        super(context);
    }

}
