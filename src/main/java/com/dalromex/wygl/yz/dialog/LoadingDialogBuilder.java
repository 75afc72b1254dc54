/*
 * Builds a non-cancelable loading dialog from the progress_dialog layout. setMessage stores the
 * text; create inflates the layout, fills in the message and spinner state, and sizes the window.
 * Call setMessage before create, since create reads the message only once.
 */
package com.dalromex.wygl.yz.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;

public class LoadingDialogBuilder {

    private String message;
    /**
     * No method here changes it, so the progress bar is always shown.
     */
    private int progressbarVisibility = View.VISIBLE;
    private Context context;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new LoadingDialog; the builder keeps no reference to it.
     */
    public LoadingDialog create() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 解析自定义Loading布局文件
        View layout = inflater.inflate(R.layout.progress_dialog, null);
        ProgressBar progressbar = (ProgressBar) layout.findViewById(R.id.progress);
        TextView loadingMsg = (TextView) layout.findViewById(R.id.customFrameMsg);
        // 创建自定义样式的Dialog
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.loading_dialog);
        loadingMsg.setText(message);
        progressbar.setVisibility(progressbarVisibility);
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 宽度为屏幕宽度61.8%
        lp.width = (int) (width * 0.618f);
        // 高度包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口属性
        loadingDialog.getWindow().setAttributes(lp);

        return loadingDialog;
    }

    /**
     * 设置Loading提示信息
     */
    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        // Returns the builder so the call can be chained with create.
        return this;
    }
}
