/*
 * Shows a text message with a close icon, inflated from hint_dialog with the hintDialog style in a
 * full-size window. A touch outside, or the close icon through HintCloseListener, dismisses it.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

public class HintDialog extends Dialog {
    private Context context;

    public HintDialog(Context context, String text) {
        super(context, R.style.hintDialog);
        this.context = context;

        View view = buildView(text);
        setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Bottom, horizontally centred gravity instead of the centre used by the other dialogs in
        // this package; x and y of 0 add no offset.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // Back also cancels, since nothing here turns cancelable off.
        setCanceledOnTouchOutside(true);
    }

    private View buildView(String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.hint_dialog, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

        tv_msg.setText(text);
        ivClose.setOnClickListener(new HintCloseListener(this));
        return view;
    }
}
