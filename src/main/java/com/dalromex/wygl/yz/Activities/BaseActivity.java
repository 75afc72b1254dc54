/*
 * Base activity that, in onCreate, builds a cancelable loading dialog, adds itself to
 * ActivityRegistry and runs xUtils view injection. In onDestroy it removes itself from
 * ActivityRegistry again. Subclasses get helpers to show a short toast and to hide the soft
 * keyboard. setupUI walks a view tree and gives every view except EditText a
 * HideKeyboardTouchListener.
 */
package com.dalromex.wygl.yz.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dalromex.wygl.yz.e.ActivityRegistry;

import org.xutils.x;

//基本的activity
public class BaseActivity extends AppCompatActivity {
    //加载
    public ProgressDialog progressDialog;

    /**
     * Only creates the dialog and never shows it. Because onCreate calls this first,
     * progressDialog is non-null once a subclass's super.onCreate has returned.
     */
    public void createLoadDialog(Context thiz) {
        progressDialog = new ProgressDialog(thiz);
        progressDialog.setMessage("正在加载中，请稍候...");
        progressDialog.setCancelable(true);
    }

    //隐藏软键盘
    public void closeInputMethodManager(IBinder binder) {
        // The binder must be the window token of a view in this window. Flags 0 means no extra
        // hide conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binder, 0);
    }

    //显示吐司
    public void showToast(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createLoadDialog(this);
        //UI交给ViewInject来实现
        ActivityRegistry.addActivity(this);//加入到注册表
        // xUtils injection binds the annotated members of the actual subclass instance.
        x.view().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出的时候从注册表中移除
        ActivityRegistry.removeActivity(this);
    }

    //隐藏键盘
    public void setupUI(View view) {
        //点击软件盘外面的部分隐藏虚拟键盘
        //当使用的是EditText的时候，不要隐藏软件盘
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new HideKeyboardTouchListener(this));
        }

        // Recursion reaches every descendant, and ViewGroups get the listener as well. An EditText
        // is not a ViewGroup, so the walk stops at it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
