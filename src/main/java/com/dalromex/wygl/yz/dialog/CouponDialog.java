/*
 * Shows a list of coupons from a GetAutoCouponResponse in a full-screen, centred dialog with a
 * title and a close icon. The constructor fills a CouponAdapter3 first and only then builds the
 * view, because buildView reads the adapter's count to size the list; CouponCloseListener
 * dismisses it. Back cancels the dialog, a touch outside does not.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.GetAutoCouponResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.dialog.CouponAdapter3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponDialog extends Dialog {
    public Map<String, String> extras = new HashMap<>();
    private Context context;
    private CouponAdapter3 adapter;

    public CouponDialog(Context context, String title, List<GetAutoCouponResponse.ResultBean.ApsCouponsBean> list) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        // Must run before buildView, which would otherwise call getCount on a null adapter.
        setupAdapter(list);

        View view = buildView(title);
        setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(false);//点击外部区域是否可以取消。默认：true
        setCancelable(true);//点击Back按键是否能取消。默认：true

    }
    private View buildView(String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ListView listView = (ListView) view.findViewById(R.id.listView);

        tvTitle.setText(title);
        // cap the list height once it holds four or more coupons
        ViewGroup.LayoutParams listViewParams = listView.getLayoutParams();
        // Example: three coupons wrap their content, while five coupons get the fixed height from
        // AppUtils.dp2px(context, 220) and scroll inside it.
        if (adapter.getCount() >= 4) {
            listViewParams.height = AppUtils.dp2px(context, 220);
        } else {
            listViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(listViewParams);
        // The height is set before the adapter is attached, so the first layout pass already uses
        // it.
        listView.setAdapter(adapter);

        ivClose.setOnClickListener(new CouponCloseListener(this));
        return view;
    }

    /**
     * Creates a fresh CouponAdapter3 on each call and passes it the list; buildView then attaches
     * this adapter to the ListView.
     */
    private void setupAdapter(List<GetAutoCouponResponse.ResultBean.ApsCouponsBean> list) {
        adapter = new CouponAdapter3();
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

}
