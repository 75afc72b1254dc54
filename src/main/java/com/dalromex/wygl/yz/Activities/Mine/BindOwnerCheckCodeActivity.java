/*
 * Takes the SMS check code for binding the owner, using the idcard and mobile passed in the
 * intent. The mobile number is shown through the ask_phone_number format. A non-empty trimmed code
 * is posted with the idcard to bindOwnerUrl, and BindOwnerCallback handles the reply.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.HashMap;
import java.util.Map;

public class BindOwnerCheckCodeActivity extends BaseToolbarActivity implements View.OnClickListener {

    private EditText checkCodeEdit;
    private String idcard;
    private String mobile;
    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read once here and used unchecked: mobile only for display, idcard in
        // the request body.
        idcard = getIntent().getStringExtra("idcard");
        mobile = getIntent().getStringExtra("mobile");
        initView();
    }

    private void initView() {
        TextView mobileNumberView = (TextView) findViewById(R.id.tv_phoneNumber);
        TextView checkCodeView = (TextView) findViewById(R.id.tv_reSendSms);
        checkCodeEdit = (EditText) findViewById(R.id.etCheckCode);
        checkCodeView.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_next_step)).setOnClickListener(this);
        mobileNumberView.setText(String.format(AppUtils.getString2(R.string.ask_phone_number), mobile));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_rebind_check_code;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_write_owner_information_code);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                String checkCode = checkCodeEdit.getText().toString().trim();
                // The code is trimmed and checked only for emptiness. Its length and characters
                // are not checked.
                if (checkCode.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_sms_check_code_not_empty));
                    return;
                }
                submitCheckCode(checkCode);
        }
    }

    private void submitCheckCode(String checkCode) {
        // The params map is reused, and both keys are overwritten on each submit.
        params.put("idcard", idcard);
        params.put("validcode", checkCode);
        String jsonParam = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.bindOwnerUrl, jsonParam, true, false, new BindOwnerCallback(this));
    }
}
