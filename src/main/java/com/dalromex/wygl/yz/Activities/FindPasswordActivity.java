/*
 * Lets a user who forgot the password prove ownership of a phone number with an SMS code. Both
 * buttons read and check the phone number first. Get-code then posts a code request. Next-step
 * also requires a non-empty code and posts mobile, code and type to the forgotten-password
 * endpoint. Both requests fill the inherited param and paramJsonString fields, serialize with Gson
 * and hand the reply to a callback built with this activity. startCountdown disables the get-code
 * button and starts a one-second Timer, which onDestroy cancels.
 */
package com.dalromex.wygl.yz.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.Timer;

public class FindPasswordActivity extends BaseToolbarActivity implements
        View.OnClickListener {

    /** 获取验证码的按钮 */
    Button getCodeButton;
    /** 输入的手机号 */
    private EditText phoneInput;
    /**
     * Trimmed phone text taken on the last click; both request methods read this field rather than
     * the EditText.
     */
    private String mobile;
    /** 输入的验证码 */
    private EditText checkCodeInput;
    /**
     * Trimmed code text, set only on a next-step click and sent as validcode.
     */
    private String checkCode;

    public final int requestType = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_find_passwoed;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_find_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUI(findViewById(R.id.root));
        initViews();

    }

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.etPhoneNumber);
        checkCodeInput = (EditText) findViewById(R.id.etCheckCode);
        getCodeButton = (Button) findViewById(R.id.btnGetCheckCode);
        ((Button) findViewById(R.id.btn_next_step)).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                mobile = phoneInput.getText().toString().trim();
                checkCode = checkCodeInput.getText().toString().trim();
    			// Checks run in a fixed order and stop at the first failure with a single toast:
    			// empty number, length other than 11, UiUtils.isPhoneNumber, then empty code. For
    			// example, " 12345678901 " trims to 11 characters and passes the length test,
    			// while "123 4567 8901" keeps its inner spaces, is 13 long and is rejected.
    			if(mobile.isEmpty())
                {
                    showToast(AppUtils.getString2(R.string.txt_mobile_phone_number_not_be_empty));
                }
                else if(mobile.length()!=11)
                {
                    showToast(AppUtils.getString2(R.string.txt_mobile_phone_number_is_wrong));
                }
                else
                {
                    if(!UiUtils.isPhoneNumber(mobile))
                    {
                        showToast(AppUtils.getString2(R.string.txt_mobile_phone_number_is_wrong));
                    }
                    else
                    {
                        if(checkCode.isEmpty())
                        {
                            showToast(AppUtils.getString2(R.string.txt_sms_check_code_not_empty));
                        }
                        else
                        {
                            submitCheckCode();
                        }
                    }
                }
                break;

            case R.id.btnGetCheckCode:
                // Same number checks as next-step, but no code is needed to ask for one.
                mobile = phoneInput.getText().toString().trim();
                if(mobile.isEmpty())
                {
                    showToast(AppUtils.getString2(R.string.txt_mobile_phone_number_not_be_empty));

                }
                else if(mobile.length()!=11)
                {
                    showToast(AppUtils.getString2(R.string.txt_mobile_phone_number_is_wrong));

                }
                else
                {
                    if(!UiUtils.isPhoneNumber(mobile))
                    {
                        showToast(AppUtils.getString2(R.string.txt_mobile_phone_number_is_wrong));

                    }
                    else
                    {
                        sendCheckCode();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 向服务器申请验证码
     */
    private void sendCheckCode() {
        param.put("mobile", mobile);
        // Type "2" marks a code request; the forgotten-password submit sends "1" together with
        // validcode.
        param.put("type", "2");
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMobileCodeUrl, paramJsonString, true, false, new FindPasswordCallback(this));
    }

    /**
     * 发送验证码到服务器进行验证
     */
    private void submitCheckCode() {
        param.put("mobile", mobile);
        param.put("validcode", checkCode);
        param.put("type", "1");
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.forgetPasswordUrl, paramJsonString, true, false, new ResetPasswordCallback(this));
    }

    Timer countdownTimer;
    Handler handler = new FindPasswordHandler(this);

    /**
     * 开始计时
     */
    final void startCountdown() {
        // Blocks repeated code requests while the countdown runs.
        getCodeButton.setClickable(false);
        // Reset so each countdown begins from zero.
        countdownSeconds = 0;
        countdownTimer = new Timer();
        // First run one second after scheduling, then every second, on the Timer's own background
        // thread rather than the UI thread.
        countdownTimer.schedule(new FindPasswordTimerTask(this), 1000, 1000);
    }

    /**
     * Package-private, like countdownTimer and handler, so classes in the same package that are
     * given this activity can reach it.
     */
    int countdownSeconds=0 ;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no countdown was started; cancel stops further ticks once the activity is
        // gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

}
