/*
 * Presents the login form, prefilled from UserPrefs, with links to registration and password
 * recovery, a server-address chooser and a no-network banner. onCreate reads the isNetWork and
 * isClearJPush extras and may send JPush alias and tag messages. It then starts CheckIsNetService,
 * binds views, installs touch listeners and subscribes to String events on RxBus until onDestroy.
 * Login, register and forgot-password clicks require isNetWork. A login posts the username, the
 * encoded password and user type "1" as JSON, then hands the reply to LoginSuccessCallback with
 * the plain credentials.
 */
package com.dalromex.wygl.yz.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Services.CheckIsNetService;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.crypto.PasswordEncoder;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.SetNetView;

import org.xutils.view.annotation.ContentView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscription;

/**
 * A login screen that offers login via username/password.
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    // UI references.
    EditText userNameInput;
    EditText passwordInput;

    TextView addressSwitch;
    private Subscription subscription;

    /**
     * 添加Intent来判断是否有网络*
     */

    SetNetView netWarnView;
    /**
     * Read from the launching intent and false when the extra is missing, so such a launch shows
     * the warning banner and blocks login, register and forgot-password.
     */
    boolean isNetWork;
    /**
     * Reused across attempts; each login overwrites the same three keys.
     */
    Map<String, String> loginParams = new HashMap<String, String>();
    /**
     * Nothing in this class adds entries, so fetchServerConfig serializes whatever it holds, "{}"
     * when empty.
     */
    Map<String, String> configParams = new HashMap<String, String>();

    /**
     * 极光的部分内容
     */
    private boolean isClearJPush;
    @SuppressWarnings("rawtypes")
    Set<String> tags = new HashSet<String>();

    /**
     * Both are built with this activity; handler receives the alias and tag messages sent by
     * setTagAlias.
     */
    final Handler handler = new LoginJPushHandler(this);
    final TagAliasCallback aliasCallback = new JPushTagAliasCallback(this);


    @SuppressWarnings("unchecked")
    private void setTagAlias() {
        // Runs only when the launching intent asked to clear JPush. tags is a set, so the two
        // empty-string adds collapse into one and it ends holding "yezhu" and "". Message 1001
        // carries an empty alias and 1002 carries the tag set.
        if (isClearJPush) {
            tags.add("yezhu");
            tags.add("");
            tags.add("");
            handler.sendMessage(handler.obtainMessage(1001, ""));
            handler.sendMessage(handler.obtainMessage(1002, tags));
        }
    }


    /**
     * 开启网络检测服务*
     */
    private void startNetService() {
        Logger.debug("在LoginActivity开了CheckIsNetService服务");
        startService(new Intent(this, CheckIsNetService.class));

    }

    private void subscribeEvents() {
        // The subscription is kept so onDestroy can unsubscribe; otherwise RxBus would keep
        // delivering events to a destroyed activity.
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new LoginNetworkListener(this));
    }

    /**
     * 初始化UI*
     */
    private void initViews() {
        // Set up the login form.
        userNameInput = (EditText) findViewById(R.id.txtUserName);
        passwordInput = (EditText) findViewById(R.id.txtPassword);
        Button loginAction = (Button) findViewById(R.id.btnLogin);
        TextView forgetPassAction = (TextView) findViewById(R.id.btnForgetPassword);
        Button registerAction = (Button) findViewById(R.id.btnRegister);
        addressSwitch = (TextView) findViewById(R.id.address_switch);
        netWarnView = (SetNetView) findViewById(R.id.rl_net_warn);
        loginAction.setOnClickListener(this);
        forgetPassAction.setOnClickListener(this);
        registerAction.setOnClickListener(this);
        addressSwitch.setOnClickListener(this);
        netWarnView.setClickListener(this);
        // INVISIBLE hides the banner but keeps its space in the layout.
        if (isNetWork) {
            netWarnView.setVisibility(View.INVISIBLE);
        } else {
            netWarnView.setVisibility(View.VISIBLE);
        }
        Logger.debug(UserPrefs.getUserName(this));
        // Prefills the last saved credentials as returned by UserPrefs.
        userNameInput.setText(UserPrefs.getUserName(this));
        passwordInput.setText(UserPrefs.getPassword(this));
    }

    /**
     * 为输入框添加触摸监听，并初始化服务器地址列表*
     */
    private void setupTouchListeners() {
        // Needs initViews to have bound the inputs first; each listener is given this activity.
        userNameInput.setOnTouchListener(new LoginFirstClearTouchListener(this));

        passwordInput.setOnTouchListener(new LoginSecondClearTouchListener(this));
        // Dialog labels are set only here, so showServerDialog depends on this having run in
        // onCreate.
        serverAddresses = new String[]{"测试内网地址", "测试外网地址", "正式外网地址"};
    }

    public String[] serverAddresses;

    private void showServerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        // Index 0 is checked each time the dialog opens, whatever was picked before.
        builder.setSingleChoiceItems(serverAddresses, 0,
                new LoginRegionClickListener(this));
        builder.create().show();
    }

    private void gotoRegister() {
        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
    }

    private void gotoFindPassword() {
        startActivity(new Intent(getApplicationContext(), FindPasswordActivity.class));
    }


    /**
     * 尝试登录*
     */
    private void attemptLogin() {
        // TextUtils.isEmpty treats null and zero length as empty; whitespace-only input passes and
        // is sent untrimmed.
        if (TextUtils.isEmpty(userNameInput.getText())) {
            showToast("账号不能为空");

        } else if (TextUtils.isEmpty(passwordInput.getText())) {
            showToast("密码不能为空");
        }
        else {
            login(userNameInput.getText().toString(),
                    passwordInput.getText().toString());

        }
    }

    final void fetchServerConfig() {
        actionName = new Gson().toJson(configParams);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getUserInfoUrl, actionName, false, false, new UserInfoCallback(this));
    }

    /**
     * 登录逻辑*
     */
    public void login(String userName, String pass) {

        loginParams.put("username", userName);

        // Only the encoded password goes into the request; the plain password and user name are
        // passed to LoginSuccessCallback.
        loginParams.put("password", PasswordEncoder.encode(pass));
        loginParams.put("usertype", "1");
        String params = new Gson().toJson(loginParams);
        NetworkApi.postJsonWithDialog(this, ServerConfig.loginUrl, params, true, false, new LoginSuccessCallback(this, userName, pass));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // The banner opens the system settings screen whatever the network state.
            case R.id.rl_net_warn:
                showToast("去系统的网络设置");
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.btnLogin:
                if (isNetWork) {
                    attemptLogin();
                } else {
                    showToast(AppUtils.getString2(R.string.txt_net_error));
                }

                break;
            case R.id.btnForgetPassword:
                if (isNetWork) {
                    gotoFindPassword();
                } else {
                    showToast(AppUtils.getString2(R.string.txt_net_error));
                }
                break;
            case R.id.address_switch:
                // The server chooser needs no network, so it is not gated by isNetWork.
                showServerDialog();
                break;
            case R.id.btnRegister:
                if (isNetWork) {
                    gotoRegister();
                } else {
                    showToast(AppUtils.getString2(R.string.txt_net_error));
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.initStatusBar(this);
        Intent intent = getIntent();
        // Both flags are read first because setTagAlias and initViews depend on them.
        isNetWork = intent.getBooleanExtra("isNetWork", false);
        isClearJPush = intent.getBooleanExtra("isClearJPush", false);

        setupUI(findViewById(R.id.root));
        setTagAlias();
        startNetService();
        initViews();
        // Must follow initViews, which binds the inputs this attaches listeners to.
        setupTouchListeners();
        subscribeEvents();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if subscribeEvents never ran; unsubscribing stops events from reaching this
        // finished activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {

        // Set up touch listener for non-text box views.
        if (!(view instanceof EditText)) {

            // Every view except text inputs, containers included, gets a listener built with this
            // activity; EditTexts keep their own touch handling.
            view.setOnTouchListener(new LoginWindowTouchListener(this));
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Depth-first recursion over the children, so views nested at any depth are covered;
            // leaf views stop after the first check.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }

    }


}
