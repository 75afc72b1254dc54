/*
 * Shows a fixed payment notice with a link to details and asks the user to confirm or cancel, in a
 * full-window dialog that the back key cannot cancel. buildView sets the title and assembles a
 * three-part styled message whose middle part is a DetailSpan link. It then wires the cancel and
 * confirm buttons to PaymentNoticeCancelListener and PaymentConfirmListener.
 */
package com.dalromex.wygl.yz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

public class PaymentNoticeDialog extends Dialog {


    /**
     * Package-visible so DetailSpan can start an activity from it.
     */
    Context context;

    public PaymentNoticeDialog(Context context, String title, String msg, PaymentConfirmCallback paymentConfirmCallback) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        View view = buildView(title, msg, paymentConfirmCallback);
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

    private View buildView(String title, String msg, PaymentConfirmCallback paymentConfirmCallback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_text, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        Button btn_no = (Button) view.findViewById(R.id.btn_no);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        tv_title.setText(title);
        // The message text is fixed in code; the spans give the first two parts the app's main
        // color and the last part black.
        SpannableStringBuilder styledText = new SpannableStringBuilder();
        SpannableString msgFirst = new SpannableString("线下服务可能产生额外费用用户需要和商家另行结算");
        msgFirst.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), 0, msgFirst.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.append(msgFirst);
        SpannableString msgDetail = new SpannableString("(详情说明)");
        // The link part carries both DetailSpan for taps and a ForegroundColorSpan for its color
        // over the same range.
        msgDetail.setSpan(new DetailSpan(this), 0, msgDetail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msgDetail.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mainColor)), 0, msgDetail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.append(msgDetail);
        SpannableString msgLast = new SpannableString("，确定进行预约？");
        msgLast.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, msgLast.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.append(msgLast);
        tv_msg.setText(styledText);
        // Without LinkMovementMethod the TextView would not pass taps to the DetailSpan.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        btn_no.setOnClickListener(new PaymentNoticeCancelListener(this));
        // The confirm callback may be null; PaymentConfirmListener then ignores the tap.
        btn_ok.setOnClickListener(new PaymentConfirmListener(this, paymentConfirmCallback));
        return view;
    }
}
