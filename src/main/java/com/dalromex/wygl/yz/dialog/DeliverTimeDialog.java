/*
 * Shows a list of delivery times in a full-window dialog and lets the user pick one or cancel.
 * bindTimes marks the entry matching the time saved in UserPrefs and builds the adapter. buildView
 * then sizes the list from that adapter and wires DeliverTimeClickListener and
 * DeliverTimeCancelListener, which both dismiss the dialog.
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

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Entities.DeliverTimeBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.list.DeliverTimeAdapter;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.List;

public class DeliverTimeDialog extends Dialog {
    private Context context;
    /**
     * Package-visible so DeliverTimeClickListener can read the tapped item; it stays null until
     * bindTimes runs.
     */
    DeliverTimeAdapter adapter;

    public DeliverTimeDialog(Context context, String title, List<DeliverTimeBean> times, DeliverTimeCallback callback) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        // Must run before buildView, which calls adapter.getCount() and would fail on a null
        // adapter.
        bindTimes(times);
        View view = buildView(title,callback);
        setContentView(view, new FrameLayout.LayoutParams(-1, -1));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // -1 is MATCH_PARENT, so the window covers the whole screen.
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, so the back key cannot cancel the dialog; the
        // list or the cancel view closes it.
        setCancelable(false);
    }

    private View buildView(String title, DeliverTimeCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_delivery_order, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvTitle.setText(title);
        ViewGroup.LayoutParams layoutParams=listView.getLayoutParams();
        // Six or more entries cap the list at 270dp so it scrolls; fewer entries let it wrap its
        // content.
        if (adapter.getCount()>=6) {
            layoutParams.height=AppUtils.dp2px(context,270);
        }else{
            layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeliverTimeClickListener(this,callback));
        tvCancel.setOnClickListener(new DeliverTimeCancelListener(this));
        return view;
    }

    private void bindTimes(List<DeliverTimeBean> times) {
        for(DeliverTimeBean deliverTime : times){
            // Each entry's flag is rewritten, so only entries equal to the saved time show as
            // selected; an entry with a null time would throw here.
            if(deliverTime.getTime().equals(UserPrefs.getDeliverTime())){
                deliverTime.setSelect(true);
            }else{
                deliverTime.setSelect(false);
            }
        }
        adapter = new DeliverTimeAdapter();
        adapter.setData(times);
        adapter.notifyDataSetChanged();
    }
}
