/*
 * Holds, in the static field view, the content view MyDialogBuilder.create last inflated.
 */
package com.dalromex.wygl.yz.dialog;

import android.view.View;

public class MyDialogViewHolder extends MyDialog {
    protected MyDialogViewHolder() {
        super(null, 0);
    }

    static View view;
}
