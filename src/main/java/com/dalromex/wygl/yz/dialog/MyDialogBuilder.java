/*
 * Collects title, message and button texts and listeners through chained setters, then create
 * inflates one of two layouts into a new MyDialog with the CustomDialog style. The inflated view
 * goes into the static field MyDialogViewHolder.view, so each create call replaces what is kept
 * there, and every lookup in create reads that field. Both buttons share one
 * MyDialogClickListener, which reads positiveListener and negativeListener from this builder when
 * clicked.
 */
package com.dalromex.wygl.yz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

public class MyDialogBuilder {
    private Context context;
    private String title, message, positiveText, negativeText;
    private int buttonCount;
    private int hiddenVisibility = View.GONE;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Package-private so MyDialogClickListener can read them; a null listener makes its button
     * only dismiss the dialog.
     */
    DialogInterface.OnClickListener positiveListener, negativeListener;

    public MyDialogBuilder(Context context) {
        this.context = context;
    }

    // titleMode == 1 shows the title; layoutMode == 1 picks my_dialog, anything else my_dialog_two
    public MyDialog create(int titleMode, int layoutMode) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MyDialog dialog = new MyDialog(context, R.style.CustomDialog);
        if (layoutMode == 1) {
            MyDialogViewHolder.view = inflater.inflate(R.layout.my_dialog, null);
        } else {
            MyDialogViewHolder.view = inflater.inflate(R.layout.my_dialog_two, null);
        }
        TextView tvMsg = (TextView) MyDialogViewHolder.view.findViewById(R.id.tv_msg);
        TextView tvtitle = (TextView) MyDialogViewHolder.view.findViewById(R.id.tv_title);
        // titleMode gives only the starting visibility; a non-empty title set through setTitle
        // makes the title visible even when titleMode is not 1.
        if (titleMode == 1) {
            tvtitle.setVisibility(View.VISIBLE);
        } else {
            tvtitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvtitle.setVisibility(View.VISIBLE);
            tvtitle.setText(title);

        }
        // A null message leaves tv_msg empty.
        tvMsg.setText(message);
        dialog.addContentView(MyDialogViewHolder.view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(MyDialogViewHolder.view);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        // One listener serves both buttons and tells them apart by view id.
        MyDialogClickListener clickListener = new MyDialogClickListener(this, dialog);
        Button okBtn = (Button) MyDialogViewHolder.view.findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(clickListener);
        // Null or empty button text hides the button; for example, calling only setPositiveButton
        // leaves just btn_ok visible.
        if (!TextUtils.isEmpty(positiveText)) {
            okBtn.setText(positiveText);
            okBtn.setVisibility(View.VISIBLE);
        } else {
            okBtn.setVisibility(View.GONE);
        }
        Button cancelBtn = (Button) MyDialogViewHolder.view.findViewById(R.id.btn_no);
        cancelBtn.setOnClickListener(clickListener);
        if (!TextUtils.isEmpty(negativeText)) {
            cancelBtn.setText(negativeText);
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        return dialog;
    }

    public MyDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public MyDialogBuilder setPositiveButton(String positiveText,
                                             DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        buttonCount++;
        return this;
    }

    /**
     * A null or empty title leaves the title shown or hidden by titleMode alone.
     */
    public MyDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Calling a button setter twice replaces both its text and its listener.
     */
    public MyDialogBuilder setNegativeButton(String negativeText,
                                             DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        buttonCount++;
        return this;
    }

}
