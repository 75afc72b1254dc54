/*
 * Lets the user pick one string from a caller-supplied PurposeAdapter in a full-screen, centred
 * dialog with a title and a cancel text. buildView sizes the list from the adapter's count and
 * hands item clicks to DeliveryOrderItemClickListener, which reports the chosen string to the
 * OnStringSelectListener and dismisses, while DeliveryOrderCancelListener only dismisses.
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

public class DeliveryOrderDialog extends Dialog {
    /**
     * Package-private so DeliveryOrderItemClickListener can read the clicked item; it must be set
     * before buildView runs, as the constructor does.
     */
    PurposeAdapter adapter;
    private Context context;

    /**
     * The adapter is used as given; its items must be Strings for the cast in the item click
     * listener.
     */
    public DeliveryOrderDialog(Context context, String title, PurposeAdapter adapter, OnStringSelectListener l) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.adapter = adapter;

        View view = buildView(title, l);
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
        // Placed after setCanceledOnTouchOutside(true), which turns cancelable on, so the dialog
        // ends up not cancelable by Back.
        setCancelable(false);

    }

    private View buildView(String title, OnStringSelectListener l) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delivery_order, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);

        tvTitle.setText(title);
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
        listView.setOnItemClickListener(new DeliveryOrderItemClickListener(this, l));
        tvCancel.setOnClickListener(new DeliveryOrderCancelListener(this));
        return view;
    }

}
