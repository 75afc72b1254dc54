/*
 * Shows update text with an update button in a full-window dialog that the back key cannot cancel.
 * buildView fills in the content and wires UpdateConfirmListener to the button and
 * UpdateCloseListener to the close icon.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

public class UpdateAppDialog extends Dialog {
    private Context context;

    public UpdateAppDialog(Context context, int type, String content, UpdateCallback updateCallback) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        View view = buildView(type, content, updateCallback);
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
        setCancelable(false);
    }

    private View buildView(int type, String content, UpdateCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_update_app, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        // Only type 2 makes the close icon visible; for other types it keeps the layout's
        // visibility, though its listener is attached either way.
        if (type == 2) {
            iv_close.setVisibility(View.VISIBLE);
        }
        iv_close.setOnClickListener(new UpdateCloseListener(this));
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        Button btn_update = (Button) view.findViewById(R.id.btn_update);
        tv_content.setText(content);
        // The callback may be null; UpdateConfirmListener then only dismisses.
        btn_update.setOnClickListener(new UpdateConfirmListener(this, callback));
        return view;
    }
}
