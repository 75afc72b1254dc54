/*
 * Dialog that forwards its theme resource to Dialog and declares one static View shared by all
 * instances.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ViewHoldingDialog extends Dialog {
    static View contentView;

    public ViewHoldingDialog(Context context, int resId) {
        super(context, resId);
    }

}
