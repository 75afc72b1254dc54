/*
 * Builds a full-screen, centred confirmation dialog from dialog_confirm: the title text, a confirm
 * button labelled with the content argument, and a fixed message with one highlighted phrase. The
 * constructor inflates the view through buildView and then sizes the window; the confirm button
 * goes through ConfirmClickListener to the OnConfirmListener, and the cancel view through
 * ConfirmCancelListener, which only dismisses.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

public class ConfirmDialog extends Dialog {
    private Context context;

    /**
     * content2 is the hours value placed inside the fixed message, not a second line of content.
     */
    public ConfirmDialog(Context context, String title, String content, String content2, OnConfirmListener listener) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;

        View view = buildView(title, content, content2, listener);
        setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);//点击外部区域是否可以取消。默认：true
        // Must follow setCanceledOnTouchOutside(true), which itself turns cancelable on; swapping
        // the two lines would leave the dialog cancelable by Back.
        setCancelable(false);//点击Back按键是否能取消。默认：true

    }

    private View buildView(String title, String content, String title2, OnConfirmListener l) {
        // Inflated with a null parent, so the root's own layout params are not applied and the
        // MATCH_PARENT params passed to setContentView are used instead.
        View view  = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        View cancel = view.findViewById(R.id.cancel);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        tv_title.setText(title);
        btn_ok.setText(content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String time = "预约时间内，请联系商家取消订单，超出预约时间" + title2 + "小时，可申请退款。";
        // highlight from "超" up to and including the last "时"
        int start = time.indexOf("超");
        int end = time.lastIndexOf("时");
        SpannableString spannableString = new SpannableString(time);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_money));
        // The span end is exclusive, hence end + 1. Example: title2 "2" gives start 16 and end 24,
        // so indices 16 to 24, "超出预约时间2小时", take the color_money colour; a "时" inside title2 still
        // leaves the span ending at "小时".
        spannableString.setSpan(colorSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        tv_msg.setText(builder);
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        btn_ok.setOnClickListener(new ConfirmClickListener(this, l));
        cancel.setOnClickListener(new ConfirmCancelListener(this));
        return view;
    }

}
