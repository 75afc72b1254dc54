/*
 * Collects message, gravity and button texts and listeners through chained setters, then create
 * inflates one of two layouts and wires it into a new ViewHoldingDialog with the CustomDialog
 * style. The inflated view is kept in the static field ViewHoldingDialog.contentView, so each
 * create call replaces what is held there, and every view lookup in create goes through that
 * field. Both buttons share one CommonButtonClickListener, which reads positiveListener and
 * negativeListener from this builder at click time, so a listener set after create still decides
 * what a click does.
 */
package com.dalromex.wygl.yz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

public class CommonDialogBuilder {
    private Context context;
    private String title, message, positiveText, negativeText;
    private int buttonCount;
    /**
     * Applied to the llText container in create; stays NO_GRAVITY unless setGravity is called
     * first.
     */
    private int gravity = Gravity.NO_GRAVITY;
    private int hiddenVisibility = View.GONE;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Package-private so CommonButtonClickListener can read them when a button is pressed; either
     * may stay null, and then that button only dismisses the dialog.
     */
    DialogInterface.OnClickListener positiveListener, negativeListener;

    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    // titleMode == 1 shows the title; layoutMode == 1 picks dialog_common, anything else dialog_common_two
    public ViewHoldingDialog create(int titleMode, int layoutMode) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHoldingDialog dialog = new ViewHoldingDialog(context, R.style.CustomDialog);
        if (layoutMode == 1) {
            ViewHoldingDialog.contentView = inflater.inflate(R.layout.dialog_common, null);
        } else {
            ViewHoldingDialog.contentView = inflater.inflate(R.layout.dialog_common_two, null);
        }
        LinearLayout llText = (LinearLayout) ViewHoldingDialog.contentView.findViewById(R.id.llText);
        TextView tvMsg = (TextView) ViewHoldingDialog.contentView.findViewById(R.id.tv_msg);
        TextView tvtitle = (TextView) ViewHoldingDialog.contentView.findViewById(R.id.tv_title);
        // titleMode only gives the starting visibility; a non-empty title below turns the title
        // visible even when titleMode is not 1.
        if (titleMode == 1) {
            tvtitle.setVisibility(View.VISIBLE);
        } else {
            tvtitle.setVisibility(View.GONE);
        }
        llText.setGravity(gravity);
        if (!TextUtils.isEmpty(title)) {
            tvtitle.setVisibility(View.VISIBLE);
            tvtitle.setText(title);
        }
        tvMsg.setText(message);
        dialog.addContentView(ViewHoldingDialog.contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(ViewHoldingDialog.contentView);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        CommonButtonClickListener clickListener = new CommonButtonClickListener(this, dialog);
        Button okBtn = (Button) ViewHoldingDialog.contentView.findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(clickListener);
        // A null or empty button text hides that button, so a dialog built without
        // setPositiveButton and setNegativeButton shows neither button.
        if (!TextUtils.isEmpty(positiveText)) {
            okBtn.setText(positiveText);
            okBtn.setVisibility(View.VISIBLE);
        } else {
            okBtn.setVisibility(View.GONE);
        }
        Button cancelBtn = (Button) ViewHoldingDialog.contentView.findViewById(R.id.btn_no);
        cancelBtn.setOnClickListener(clickListener);
        if (!TextUtils.isEmpty(negativeText)) {
            cancelBtn.setText(negativeText);
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        return dialog;
    }

    /**
     * Takes a Gravity constant for the text container and returns this so calls can be chained.
     */
    public CommonDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Stores text and listener together; calling it a second time replaces both.
     */
    public CommonDialogBuilder setPositiveButton(String positiveText,
                                                 DialogInterface.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        buttonCount++;
        return this;
    }

    public CommonDialogBuilder setNegativeButton(String negativeText,
                                                 DialogInterface.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        buttonCount++;
        return this;
    }

}
