/*
 * Screen for changing the account password. On confirm it checks that the old, new and confirm
 * fields are non-empty and that the two new entries match, and it shows a toast for the first
 * check that fails. It then posts the old and new passwords as JSON to the change-password URL. An
 * UpdatePasswordCallback that holds the new password handles the result.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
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

/**
 * 修改密码
 *
 * */

public class UpdatePasswordActivity extends BaseToolbarActivity implements View.OnClickListener {
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private EditText oldPasswordEdit;

    /**
     * param and paramJsonString are inherited fields, so keys put here overwrite any earlier
     * values in the same map.
     */
    private void updatePassword(String oldPassword, String password ) {
        param.put("oldPassword", oldPassword);
        param.put("newPassword",password);
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.changePasswordUrl, paramJsonString, true, false,
                new UpdatePasswordCallback(this, password));
    }

    private void initViews() {
        newPasswordEdit = (EditText) findViewById(R.id.etPassword);
        oldPasswordEdit = (EditText) findViewById(R.id.etOldPassword);
        confirmPasswordEdit = (EditText) findViewById(R.id.etPasswordConfirm);
        ((Button) findViewById(R.id.btnConfirm)).setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_modify_password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Returns early when UiUtils.isFastClick reports true, so a double tap cannot post
                // twice.
                if (UiUtils.isFastClick()) {
                    return;
                }
                String oldPassword = oldPasswordEdit.getText().toString();
                String password = newPasswordEdit.getText().toString();
                String passwordConfirm = confirmPasswordEdit.getText().toString();
                // The checks run in order and stop at the first failure. For example, an empty old
                // password together with mismatched new entries shows only the old-password toast.
                // The text is not trimmed, so spaces count as content.
                if (oldPassword.isEmpty()) {
                    showToast("原始密码不能为空");
                } else if (password.isEmpty()) {
                    showToast("密码不能为空");
                } else if (passwordConfirm.isEmpty()) {
                    showToast("确认密码不能为空");
                } else if (!password.equals(passwordConfirm)) {
                    showToast("两次密码不一致");
                } else {
                    updatePassword(oldPassword,password);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
