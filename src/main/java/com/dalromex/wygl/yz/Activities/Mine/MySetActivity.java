/*
 * The settings screen wires two rows to listener classes and offers two steps those listeners can
 * call: a confirm dialog for logging out and the logout request itself. showLogOutDialog hands the
 * confirm button to MySetConfirmDialogListener. sendUpdateRequest posts the JSON of the inherited
 * param to ServerConfig.logoutUrl, and MySetLogOutCallback handles the answer.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * 设置：修改密码、退出登录
 */
public class MySetActivity extends BaseTwoActivity {
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvLogOut)
    TextView tvLogOut;
    /**
     * Set in onCreate and used to build the dialog, so showLogOutDialog must not run before
     * onCreate.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set);
        ButterKnife.bind(this);
        context = this;
        setTitleText(AppUtils.getString2(R.string.txt_setting));
        tvUpdate.setOnClickListener(new MySetUpdatePasswordClickListener(this));
        tvLogOut.setOnClickListener(new MySetActionClickListener(this));
    }

    final void showLogOutDialog() {
        MyDialogBuilder builder = new MyDialogBuilder(context);
        builder.setTitle(AppUtils.getString2(R.string.txt_warm_prompt));
        builder.setMessage(AppUtils.getString2(R.string.txt_log_out_confirm));
        builder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        builder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), new MySetConfirmDialogListener(this));
        Dialog dialog = builder.create(1, 1);
        // Not cancelable, so back or a touch outside cannot dismiss it; the user has to press one
        // of its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    final void sendUpdateRequest() {
        // param is inherited and is serialized as it stands at call time.
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.logoutUrl, json, true, false, new MySetLogOutCallback(this));
    }
}
