/*
 * Binds a house by mobile number: the user picks the house in SearchHouseActivity and types a
 * phone number, which is posted together with the region and house ids. Tapping the house row
 * starts the search with request code 1. onActivityResult stores the returned houseId and
 * houseCode and shows the code, so houseId is set only after a selection. The commit button checks
 * that a house was picked and that the number passes UiUtils.isPhoneNumber. Then submitMobile
 * posts the inherited param map to ServerConfig.bindHouseUrl. A bind-success broadcast closes the
 * screen.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * 绑定房屋
 */
public class AddHouseNewActivity extends BaseToolbarActivity implements View.OnClickListener {
    private String communityName;
    private TextView houseCodeView;
    private EditText phoneEdit;
    String regionId;
    /**
     * Last house picked in SearchHouseActivity. It is null until a result arrives and is passed
     * back to the search screen each time it is reopened.
     */
    private String houseCode;
    private String houseId;

    /**
     * The request carries houseId from the field, not the houseCode argument. The code and the
     * mobile go only to AddHouseNewCallback.
     */
    private void submitMobile(String houseCode, String mobile) {
        param.put("regionId", regionId);
        param.put("houseId", houseId);
        param.put("mobile", mobile);
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.bindHouseUrl, paramJsonString, true, false,
                new AddHouseNewCallback(this, houseCode, mobile));
    }

    private void initViews() {
        TextView tvCommunityName = (TextView) findViewById(R.id.tvCommunityName);
        houseCodeView = (TextView) findViewById(R.id.tvHouseCode);
        RelativeLayout rlHouse = (RelativeLayout) findViewById(R.id.rlHouse);
        phoneEdit = (EditText) findViewById(R.id.etPhoneNumber);

        Button commitButton = (Button) findViewById(R.id.btnCommit);
        rlHouse.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        tvCommunityName.setText(communityName);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_house;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_check_owner_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        communityName = getIntent().getStringExtra("communityName");
        regionId = getIntent().getStringExtra("regionId");
        setupUI(findViewById(R.id.root));
        initViews();
    }

    @Override
    public void setInitBroadcast(boolean initBroadcast, String broadcastAction) {
        super.setInitBroadcast(true, "com.dalromex.wygl.yz.bind.success");
    }

    @Override
    public void doGetBroadcast() {
        super.doGetBroadcast();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is taken, whatever its resultCode. A search closed without
        // data keeps the previous selection.
        if (requestCode == 1 && data != null) {
            houseId = data.getStringExtra("houseId");
            houseCode = data.getStringExtra("houseCode");
            houseCodeView.setText(houseCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlHouse:
                Intent intent = new Intent(this, SearchHouseActivity.class);
                intent.putExtra("regionId", regionId);
                intent.putExtra("houseCode", houseCode);
                startActivityForResult(intent, 1);
                break;
            case R.id.btnCommit:
                // Reads the displayed code, shadowing the field. The view stays empty until
                // onActivityResult fills it, so a house that was never picked fails the first
                // check.
                String houseCode = houseCodeView.getText().toString().trim();
                String mobile = phoneEdit.getText().toString().trim();
                if (houseCode.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_house_number_not_empty));
                    return;
                }
                if (mobile.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_owner_phone_number_not_empty));
                    return;
                }
                if (!UiUtils.isPhoneNumber(mobile)) {
                    showToast("该号码不是手机号");
                    return;
                }
                submitMobile(houseCode, mobile);
                break;
        }
    }
}
