/*
 * Runs the SMS-code step of binding a house: onCreate reads the mobile, house and region extras,
 * binds the views, attaches listeners and starts a one-second resend countdown, and the prompt
 * shows the masked mobile number. Tapping resend posts region, house code and mobile to the
 * bind-house endpoint. Confirming a six-character code posts house ID, code and owner flag to the
 * check endpoint. Both requests serialize the inherited param with Gson and pass a callback
 * holding this activity, which the countdown task, handler and text watcher also receive.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.Timer;

/**
 * 房屋绑定，验证短信验证码
 */
public class AddHouseSmsCheckActivity extends BaseToolbarActivity implements View.OnClickListener {
    String regionId;
    private String houseCode;
    private String mobile;
    private String houseId;
    private int isOwner;
    private TextView noCodeView;
    TextView resendView;
    Button confirmButton;
    EditText codeEdit;
    /**
     * Cleared by startCountdown; the no-code link only closes the screen once this is true.
     */
    boolean countdownFinished;
    Timer countdownTimer;
    int countdownSeconds;

    public final int countdownMessage = 1;
    /**
     * Created during construction, so it exists before onCreate runs.
     */
    Handler handler = new SmsCheckHandler(this);

    /**
     * Leaves null, empty or non-11-character input unchanged; otherwise keeps the first three and
     * last two characters, e.g. 13812345678 becomes 138******78.
     */
    private String maskMobile(String mobile) {
        if (mobile == null || mobile.equals("")) {
            return mobile;
        }
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "******" + mobile.substring(9, 11);
    }

    private void verifyCode(String validCode) {
        // Adds to the same inherited param that sendValidCode fills, then serializes it whole.
        param.put("houseId", houseId);
        param.put("validCode", validCode);
        param.put("isOwner", isOwner + "");
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.bindHouseCheckUrl, paramJsonString, true, false,
                new ValidCodeCallback(this));
    }

    private void initViews() {
        TextView tvPhoneNumber = (TextView) findViewById(R.id.tvPhoneNumber);
        codeEdit = (EditText) findViewById(R.id.etCode);
        resendView = (TextView) findViewById(R.id.tvHaveCode);
        noCodeView = (TextView) findViewById(R.id.tvNoHave);
        confirmButton = (Button) findViewById(R.id.btnConfirm);

        tvPhoneNumber.setText(String.format(AppUtils.getString2(R.string.ask_translate_number), maskMobile(mobile)));
    }

    private void setListeners() {
        resendView.setOnClickListener(this);
        noCodeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Field initializers run before onCreate, so this is non-null when setListeners attaches it.
     */
    private TextWatcher textWatcher = new SmsCodeTextWatcher(AddHouseSmsCheckActivity.this);

    /**
     * 重发验证码倒计时
     */
    final void startCountdown() {
        // Resend stays unclickable while the countdown runs, and the elapsed seconds restart from
        // zero.
        countdownFinished = false;
        resendView.setClickable(false);
        countdownSeconds = 0;
        countdownTimer = new Timer();
        // First tick fires after one second and then once per second on the timer's background
        // thread.
        countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
    }

    private void sendValidCode() {
        param.put("regionId", regionId);
        param.put("houseId", houseId);
        param.put("houseCode", houseCode);
        param.put("mobile", mobile);
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.bindHouseUrl, paramJsonString, true, false,
                new VerifyCodeCallback(this));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sms_check;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_sms_check_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        houseId = intent.getStringExtra("houseId");
        // A missing extra sends isOwner as 0.
        isOwner = intent.getIntExtra("isOwner", 0);
        regionId = intent.getStringExtra("regionId");
        houseCode = intent.getStringExtra("houseCode");
        // Extras must be read first because initViews masks mobile, and views must be bound before
        // listeners and the countdown use resendView.
        initViews();
        setListeners();
        startCountdown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHaveCode:       //重发验证码
                sendValidCode();
                break;
            case R.id.tvNoHave:     //收不到验证码
                // Before the countdown finishes, this tap does nothing.
                if (countdownFinished) {
                    finish();
                }
                break;
            case R.id.btnConfirm:   //确定
                String code = codeEdit.getText().toString();
                // Any length other than six shows an error toast and sends nothing, so a
                // five-digit entry never reaches the server.
                if (code.length() != 6) {
                    showToast(AppUtils.getString2(R.string.txt_sms_check_code_is_wrong));
                    return;
                }
                verifyCode(code);
                break;
        }
    }
}
