/*
 * Runs sign-up as three server calls that share the inherited param map and paramJsonString. The
 * first checks the mobile as a user name, then requestMobileCode asks for the SMS code, and submit
 * sends the final registration. Each reply goes to a callback built with this activity, and the
 * countdown task is built the same way; the package-private fields are the state they share.
 * startCountdown disables the code button and starts a Timer, and onDestroy cancels it.
 */
package com.dalromex.wygl.yz.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.crypto.PasswordEncoder;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.Timer;

/**
 * Registers an owner: the mobile is checked as a new user name, an SMS code is sent to it with a
 * 60 s countdown, and the mobile, code and password make the account.
 */
public class RegisterActivity extends BaseToolbarActivity implements View.OnClickListener {
    EditText phoneInput;
    private EditText checkCodeInput;
    private EditText passwordInput;
    Button getCodeButton;
    String mobile;
    /**
     * Null until the first startCountdown; onDestroy cancels it only if it has been set.
     */
    Timer countdownTimer;
    /**
     * Built from this activity when the activity is constructed, before onCreate runs.
     */
    Handler handler = new RegisterCountdownHandler(this);
    /**
     * Reset to 0 by startCountdown each time a countdown begins.
     */
    int countdownSeconds = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_register);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Walks the whole layout from R.id.root; see setupUI.
        setupUI(findViewById(R.id.root));
        phoneInput = (EditText) findViewById(R.id.etPhoneNumber);
        checkCodeInput = (EditText) findViewById(R.id.etCheckCode);
        passwordInput = (EditText) findViewById(R.id.etPassword);
        getCodeButton = (Button) findViewById(R.id.btnGetCheckCode);
        getCodeButton.setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetCheckCode:
                // The shared map is cleared first, so no key from a previous request goes out with
                // the user-name check.
                param.clear();
                // Only the user-name check is sent here. requestMobileCode is a separate call that
                // relies on mobile already holding the number.
                param.put("username", phoneInput.getText().toString().trim());
                paramJsonString = new Gson().toJson(param);
                NetworkApi.postJsonWithDialog(this, ServerConfig.checkUserNameUrl, paramJsonString, true, false, new RegisterSendCodeCallback(this));
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.tvAgreement:
                startActivity(new Intent(this, RegisterAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 请求短信验证码
     */
    void requestMobileCode() {
        param.clear();
        // Sends the field mobile rather than the input, so it uses whatever number was stored
        // there before this call. type is always "1".
        param.put("mobile", mobile);
        param.put("type", "1");
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMobileCodeUrl, paramJsonString, true, false, new RegisterMobileCodeCallback(this));
    }

    /**
     * 开始计时
     */
    void startCountdown() {
        // The button stays unclickable until something sets it clickable again; this method never
        // does.
        getCodeButton.setClickable(false);
        countdownSeconds = 0;
        countdownTimer = new Timer();
        // The first tick comes after one second and then one each second, run on the Timer's own
        // thread rather than the UI thread.
        countdownTimer.schedule(new RegisterCountdownTask(this), 1000, 1000);
    }

    private void submit() {
        String phone = phoneInput.getText().toString().trim();
        String checkCode = checkCodeInput.getText().toString().trim();
        // Unlike the phone and the code, the password is not trimmed, so leading or trailing
        // spaces are part of it.
        String password = passwordInput.getText().toString();
        // Checks the fields in the order phone, code, password and reports only the first empty
        // one. Nothing is sent until all three are filled.
        if (phone.isEmpty()) {
            showToast(AppUtils.getString2(R.string.txt_mobile_phone_number_not_be_empty));
        } else if (checkCode.isEmpty()) {
            showToast(AppUtils.getString2(R.string.txt_sms_check_code_not_empty));
        } else if (password.isEmpty()) {
            showToast("密码不能为空");
        } else {
            param.clear();
            param.put("mobile", phone);
            param.put("validcode", checkCode);
            // The password goes out only in the form that PasswordEncoder.encode returns.
            param.put("password", PasswordEncoder.encode(password));
            paramJsonString = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(this, ServerConfig.regUserUrl, paramJsonString, true, false, new RegisterSubmitCallback(this));
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        // Every view except an EditText gets the touch listener, so touches on the inputs keep
        // their own handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new RegisterWindowTouchListener(this));
        }
        // A ViewGroup gets the listener itself and then each child in turn, so the whole tree
        // below the root is covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUI(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the task no longer runs after the screen is gone. If no code was ever
        // requested, there is no Timer to cancel.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
