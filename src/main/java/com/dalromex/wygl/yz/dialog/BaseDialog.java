package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;

/**
 * Passes a null context to Dialog, so creating one fails at runtime.
 */
public class BaseDialog extends Dialog {

    protected BaseDialog() {
        super(null);
    }

}
