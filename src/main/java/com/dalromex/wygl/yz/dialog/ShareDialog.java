/*
 * Lists the strings of a caller-supplied PurposeAdapter in a full-screen, centred dialog with a
 * cancel text. buildView caps the list height by item count, sends item clicks to
 * ShareItemClickListener, which reports position and item to the OnShareItemListener and
 * dismisses, and sends cancel clicks to ShareCancelListener.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.common.PurposeAdapter;

public class ShareDialog extends Dialog {
    /**
     * Package-private so ShareItemClickListener can read the clicked item; set in the constructor
     * before buildView reads its count.
     */
    PurposeAdapter adapter;
    private Context context;

    public ShareDialog(Context context, PurposeAdapter adapter, OnShareItemListener l) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.adapter = adapter;

        View view = buildView(l);
        setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        // After setCanceledOnTouchOutside(true), which switches cancelable on, this leaves the
        // dialog not cancelable by Back.
        setCancelable(false);

    }

    private View buildView(OnShareItemListener l) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        // cap the list height once it holds six or more entries
        ViewGroup.LayoutParams listViewParams = listView.getLayoutParams();
        // Example: five entries wrap their content; six or more get the fixed height from
        // AppUtils.dp2px(context, 270).
        if (adapter.getCount() >= 6) {
            listViewParams.height = AppUtils.dp2px(context, 270);
        } else {
            listViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(listViewParams);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShareItemClickListener(this, l));
        tvCancel.setOnClickListener(new ShareCancelListener(this));
        return view;
    }
}
