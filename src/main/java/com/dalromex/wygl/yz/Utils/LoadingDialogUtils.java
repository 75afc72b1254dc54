/*
 * Builds a loading dialog that blocks Back: the progress layout is inflated into a Dialog styled
 * with R.style.LoadingDialog and returned unshown, so the caller must call show() and later
 * dismiss() on it.
 */
package com.dalromex.wygl.yz.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.dalromex.wygl.yz.R;

public class LoadingDialogUtils {
    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the layout root's own params, which is why
        // setContentView gets explicit ones.
        View v = inflater.inflate(R.layout.dialog_custom_progress, null);// 得到加载view
        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialog);// 创建自定义样式dialog
        // requestWindowFeature has to come before setContentView, because the framework throws
        // once content has been added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fills the dialog window; the dialog cannot be dismissed with Back.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));// 设置布局
        loadingDialog.setCancelable(false);// 是否可以按“返回键”消失

        return loadingDialog;

    }
}
