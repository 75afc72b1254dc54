/*
 * Shows a QR code for a given string in a full-window dialog that the back key, an outside touch
 * or the close area can close. createContentView renders the string to a bitmap with
 * AppUtils.createQrCode and wires QrCloseListener to the close area.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;

public class QrCodeDialog extends Dialog {
    private Context context;

    public QrCodeDialog(Context context, String content) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        View view = createContentView(content);
        setContentView(view, new FrameLayout.LayoutParams(-1, -1));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        // Unlike the other dialogs here that set it, this one lets the back key cancel.
        setCancelable(true);
    }

    private View createContentView(String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_big_qrcode, null);
        ImageView ivQRCode = (ImageView) view.findViewById(R.id.ivQRCode);
        RelativeLayout rlCancel=(RelativeLayout)view.findViewById(R.id.rlCancel);
        rlCancel.setOnClickListener(new QrCloseListener(this));
        // The QR bitmap is requested at 400 by 400 whatever the screen density.
        ivQRCode.setImageBitmap(AppUtils.createQrCode(content,400,400));
       return view;
    }
}
