/*
 * Wraps a MyDialogBuilder and forwards each setter to it, returning itself so calls can chain.
 * create passes the caller's mode through unchanged and always fixes the second argument to 1.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Older form of MyDialogBuilder: the same title, message and two buttons, with create taking one
 * mode, 1 showing the title and any other value hiding it unless a title was set.
 */
public class ConfirmDialogBuilder {
    /**
     * All dialog state lives in this wrapped builder; the wrapper keeps none of its own.
     */
    private final MyDialogBuilder builder;

    public ConfirmDialogBuilder(Context context) {
        builder = new MyDialogBuilder(context);
    }

    public ConfirmDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ConfirmDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public ConfirmDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public ConfirmDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public Dialog create(int titleMode) {
        return builder.create(titleMode, 1);
    }
}
