/*
 * Base activity that wraps a subclass layout in a shared toolbar screen. onCreate sets the frame
 * layout, inflates getLayout into the content area, inflates getNavCustomLayout into the nav area
 * when it is non-zero, sets the title from getTitleString and makes the back icon finish the
 * activity. For broadcasts, a subclass calls setInitBroadcast with true and an action and
 * overrides doGetBroadcast, which ToolbarBroadcastReceiver calls on a matching intent; onDestroy
 * unregisters that receiver. Loading dialog helpers, lifecycle reporting and keyboard-hiding
 * setupUI match the other base activities.
 */
package com.dalromex.wygl.yz.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.ActivityLifecycleManager;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.EditTextUtils;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class BaseToolbarActivity extends AppCompatActivity {
    public LoadingDialog loadDialog;
    public String paramJsonString;
    public View rootView;
    public Map<String, String> param = new HashMap<>();
    public ImageView tab_back;
    public TextView title;
    ToolbarBroadcastReceiver receiver;
    /**
     * Compared by ToolbarBroadcastReceiver against each incoming action; onCreate sets it to an
     * empty string.
     */
    String actionName;//广播对应的action
    private View contentView;
    private LinearLayout contentLayout;
    private LinearLayout navLayout;

    /**
     * 关闭输入法的box
     */
    public void closeInputMethodManager(IBinder event) {
        InputMethodManager inputManager = (InputMethodManager) BaseToolbarActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(event, 0);
    }

    /**
     * Unlike showLoadDialog, this builds a new dialog and shows it at once, replacing the
     * loadDialog reference.
     */
    public void createLoadDialog(Context context, String msg) {
        LoadingDialogBuilder builder = new LoadingDialogBuilder(context);
        builder.setMessage(msg);
        loadDialog = builder.create();
        loadDialog.show();
    }

    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void doGetBroadcast() {

    }


    public LoadingDialog getDialogInstance() {
        return loadDialog;
    }


    /**
     * Zero by default; onCreate inflates this without checking, so subclasses must return a real
     * layout id.
     */
    public int getLayout() {
        return 0;
    }

    /**
     * Zero means no custom nav view: createNavCustomView returns null and the nav area keeps what
     * the frame layout put there.
     */
    public int getNavCustomLayout() {
        return 0;
    }


    public String getTitleString() {
        return "";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame layout must be set first, since each lookup below searches it.
        setContentView(R.layout.activity_base_toolbar);
        AppUtils.initStatusBar(this);
        rootView = findViewById(R.id.rootView);
        title = (TextView) findViewById(R.id.tab_title);
        contentLayout = (LinearLayout) findViewById(R.id.ll);
        navLayout = (LinearLayout) findViewById(R.id.custom_layout);
        // getLayout is called from within super.onCreate, so it cannot rely on anything a subclass
        // onCreate sets after that call.
        contentView = createContentView();
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lps);
        // Clears anything the frame layout placed in the content area so only the subclass view
        // remains.
        contentLayout.removeAllViews();
        contentLayout.addView(contentView);
        title.setText(getTitleString());

        View navView = createNavCustomView();
        if (navView != null) {
            LinearLayout.LayoutParams navLps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(navLps);
            navLayout.removeAllViews();
            navLayout.addView(navView);
        }


        tab_back = (ImageView) findViewById(R.id.tab_back);

        tab_back.setOnClickListener(new ToolbarBackClickListener(this));
        // With false nothing is registered; only actionName is set, to an empty string.
        setInitBroadcast(false, "");//初始化广播
        //initial xUtils
        org.xutils.x.view().inject(this);

    }

    protected View createNavCustomView() {
        View v = null;
        if (getNavCustomLayout() != 0) {
            v = getLayoutInflater().inflate(getNavCustomLayout(), null);
        }
        return v;
    }

    protected View createContentView() {
        return getLayoutInflater().inflate(getLayout(), null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after setInitBroadcast(true, ...), so the check skips
        // unregistering one that was never registered.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // loadDialog is dropped on every pause, so showLoadDialog does nothing after a resume
        // until createLoadDialog runs again.
        loadDialog = null;
        ActivityLifecycleManager.getInstance().onActivityPaused(this);
    }

    public void onRceycle() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLifecycleManager.getInstance().onActivityResumed(this);
    }

    public void recycle() {
        if (createContentView() != null) {
            EditTextUtils.hideKeyboard(createContentView().getWindowToken());
        }
        contentView = null;
        onRceycle();
    }

    public void setInitBroadcast(boolean isInit, String action) {
        actionName = action;//获取到对应广播的action之后
        if (isInit) {
            // The filter holds only this one action, and the receiver checks it again before
            // calling doGetBroadcast.
            IntentFilter itf = new IntentFilter();
            itf.addAction(actionName);
            receiver = new ToolbarBroadcastReceiver(this);
            registerReceiver(receiver, itf);
        }

    }

    /**
     * 设置所有不是EditText的view的 OnTouchListener
     *
     * @param view
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new ToolbarTouchListener(this));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


    public void showLoadDialog() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(BaseToolbarActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
