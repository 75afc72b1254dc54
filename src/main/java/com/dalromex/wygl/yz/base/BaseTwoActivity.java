/*
 * Abstract base activity that puts each subclass layout inside a shared header frame. onCreate
 * removes the window title, sets the frame through super.setContentView, and binds the header
 * widgets in initViews; after that the overridden setContentView places subclass layouts in the
 * content area instead of replacing the frame. Subclasses change the header with setTitleText,
 * setRightText and setHeaderVisible, handle clicks in onClicks via onSubClick, and get broadcasts
 * through setInitBroadcast, TwoBroadcastReceiver and doGetBroadcast. Loading dialog, lifecycle
 * reporting and keyboard-hiding setupUI match the other base activities.
 */
package com.dalromex.wygl.yz.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.ActivityLifecycleManager;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseTwoActivity extends AppCompatActivity {
    public LoadingDialog loadDialog;
    public String titleString;
    public Map<String, String> param = new HashMap<>();
    public ImageView moreImage;
    public Button backButton;
    public Button addButton;
    public TextView settingText;
    public Button functionButton;
    String actionName;//广播对应的action
    TwoBroadcastReceiver receiver;
    private TextView titleText;
    private LinearLayout contentLayout;
    private TextView leftTitle;
    private View headerLayout;

    private TextView rightText;


    /**
     * 初始化界面控件
     */
    private void initViews() {
        // Each id must exist in the frame layout; backButton is dereferenced at the end of this
        // method, so a missing one throws.
        contentLayout = (LinearLayout) super.findViewById(R.id.AB_content);
        backButton = (Button) super.findViewById(R.id.AB_back_btn);
        titleText = (TextView) super.findViewById(R.id.AB_title_tv);
        settingText = (TextView) super.findViewById(R.id.set_tv);
        rightText = (TextView) super.findViewById(R.id.tvRight);
        addButton = (Button) super.findViewById(R.id.addBtn);
        leftTitle = (TextView) super.findViewById(R.id.tv_title_left);
        functionButton = (Button) super.findViewById(R.id.functionBtn);
        moreImage = (ImageView) super.findViewById(R.id.ivMore);
        headerLayout = super.findViewById(R.id.AB_header_layout);
        // Back goes through TwoBackClickListener, which finishes the activity rather than calling
        // onBackPressed.
        backButton.setOnClickListener(new TwoBackClickListener(this));
    }

    public void createLoadDialog(Context context, String msg) {
        LoadingDialogBuilder builder = new LoadingDialogBuilder(context);
        builder.setMessage(msg);
        loadDialog = builder.create();
        // Builds a new dialog and shows it at once, replacing the loadDialog reference.
        loadDialog.show();
    }

    /**
     * 关闭输入法的box
     */
    public void closeInputMethodManager(IBinder event) {
        InputMethodManager inputManager = (InputMethodManager) BaseTwoActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(event, 0);
    }

    public void setInitBroadcast(boolean isInit, String action) {
        // Stored even when isInit is false, so after onCreate actionName is an empty string, not
        // null.
        actionName = action;//获取到对应广播的action之后
        if (isInit) {
            IntentFilter itf = new IntentFilter();
            itf.addAction(actionName);
            receiver = new TwoBroadcastReceiver(this);
            registerReceiver(receiver, itf);
        }

    }


    public void setRightText(String rightStr) {
        // Each call makes the right text visible; nothing in this class hides it again.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightStr);
    }

    public void doGetBroadcast() {

    }

    /**
     * 设置title
     *
     * @param title
     */
    protected void setTitleText(String title) {
        titleText.setText(title);
        // Writes the same text to both the main title view and the left title view.
        leftTitle.setText(title);
    }


    /**
     * 设置头栏是否显示
     *
     * @param visible
     */
    public void setHeaderVisible(boolean visible) {
        if (visible) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(BaseTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    /**
     * 子类在此添加界面事件
     *
     * @param v
     */
    public void onClicks(View v) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // super.setContentView installs the frame itself; the overridden version would use
        // contentLayout before initViews has set it.
        super.setContentView(R.layout.activity_basic);
        AppUtils.initStatusBar(this);
        initViews();
        setInitBroadcast(false, "");//初始化广播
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
        // loadDialog is dropped on every pause; a subclass calls createLoadDialog again for a new
        // one.
        loadDialog = null;
        ActivityLifecycleManager.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLifecycleManager.getInstance().onActivityResumed(this);
    }


    /**
     * Back button and left title both go back; any other view goes to onClicks. Nothing in this
     * class attaches this method to views, so subclasses wire it up.
     */
    public void onSubClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == leftTitle) {
            onBackPressed();
        } else {
            onClicks(v);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the content area changes; a second call replaces the earlier subclass layout.
        contentLayout.removeAllViews();
        // Inflates with the activity context, so the subclass layout picks up the activity theme.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        // The added view fills the content area in both directions.
        contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * 设置所有不是EditText的view的 OnTouchListener
     *
     * @param view
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new TwoTouchListener(this));
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
