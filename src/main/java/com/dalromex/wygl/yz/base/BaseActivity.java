/*
 * Base activity that injects xUtils views on creation, reports resume and pause to
 * ActivityLifecycleManager, and dismisses and drops loadDialog on pause. setupUI attaches an
 * ActivityTouchListener to every non-EditText view in a tree, so touching outside a text field
 * hides the keyboard through closeInputMethodManager.
 */
package com.dalromex.wygl.yz.base;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dalromex.wygl.yz.Utils.ActivityLifecycleManager;
import com.dalromex.wygl.yz.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {
    public LoadingDialog loadDialog;
    public String actionName;
    public Map<String, String> param = new HashMap<>();


    /**
     * 关闭输入法的box
     */
    public void closeInputMethodManager(IBinder event) {
        // Flag 0 requests no special hide behavior for the token's window.
        InputMethodManager inputManager = (InputMethodManager) BaseActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(event, 0);
    }

    public void showToast(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initial xUtils
        org.xutils.x.view().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // loadDialog is dropped on every pause, so a subclass must assign a new one after resuming
        // before using it.
        loadDialog = null;
        ActivityLifecycleManager.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLifecycleManager.getInstance().onActivityResumed(this);
    }

    /**
     * 设置所有不是EditText的view的 OnTouchListener
     *
     * @param view
     */
    public void setupUI(View view) {

        // EditText views get no listener, so touching a field never hides the keyboard it is
        // using.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new ActivityTouchListener(this));
        }

        // Recursion reaches every descendant, so one call on the root view covers the whole
        // layout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

}
