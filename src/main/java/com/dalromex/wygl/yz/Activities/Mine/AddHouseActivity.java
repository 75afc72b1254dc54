/*
 * Collects a house number and an 18-character ID number for the community the caller passed in,
 * then submits them to bind a house. onCreate reads communityName and regionId from the launching
 * intent before initViews shows the name and styles both hints. The two hint icons open HintDialog
 * with help text. The commit button validates the input and calls submitHouse, which fills the
 * inherited param map and posts it as JSON to ServerConfig.bindHouseUrl with AddHouseCallback. The
 * screen registers for the bind-success broadcast and finishes when it arrives.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.dialog.HintDialog;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * 添加房屋，输入房屋号和身份证号
 */
public class AddHouseActivity extends BaseToolbarActivity implements View.OnClickListener {
    private String communityName;
    private EditText houseNumberEdit;
    private EditText idNumberEdit;
    /**
     * Taken from the launching intent and sent with every bind request; null if the caller left it
     * out.
     */
    String regionId;

    private void showHintDialog(String hint) {
        HintDialog dialog = new HintDialog(this, hint);
        dialog.show();
    }

    /**
     * Adds regionId, houseCode and idcard to the inherited param map, serializes the whole map
     * with Gson and posts it. The callback also gets the raw house code and ID.
     */
    private void submitHouse(String houseCode, String idcard) {
        param.put("regionId", regionId);
        param.put("houseCode", houseCode);
        param.put("idcard", idcard);
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.bindHouseUrl, paramJsonString, true, false, new AddHouseCallback(this, houseCode, idcard));
    }

    private void initViews() {
        TextView tvCommunityName = (TextView) findViewById(R.id.tvCommunityName);
        houseNumberEdit = (EditText) findViewById(R.id.etHouseNumber);
        idNumberEdit = (EditText) findViewById(R.id.etIdNumber);
        ImageView houseHint = (ImageView) findViewById(R.id.houseHint);
        ImageView idHint = (ImageView) findViewById(R.id.idHint);
        Button commitButton = (Button) findViewById(R.id.btnCommit);
        setHouseHint();
        setIdHint();
        houseHint.setOnClickListener(this);
        idHint.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        tvCommunityName.setText(communityName);
    }

    private void setHouseHint() {
        SpannableString spannableString = new SpannableString(AppUtils.getString2(R.string.txt_house_registration_number));
        // The second argument true makes 13 a size in device-independent pixels, so the hint draws
        // at 13dp whatever the EditText's own text size is. The span covers the whole hint string.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        houseNumberEdit.setHint(new SpannedString(spannableString));
    }

    private void setIdHint() {
        // Same 13dp styling as setHouseHint, applied to the ID field's hint.
        SpannableString spannableString = new SpannableString(AppUtils.getString2(R.string.txt_enter_owner_house_id));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        idNumberEdit.setHint(new SpannedString(spannableString));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_house_two;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_check_owner_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initViews, because initViews shows communityName right away.
        communityName = getIntent().getStringExtra("communityName");
        regionId = getIntent().getStringExtra("regionId");
        setupUI(findViewById(R.id.root));
        initViews();
    }

    @Override
    public void setInitBroadcast(boolean initBroadcast, String broadcastAction) {
        // Ignores the arguments passed in and always registers for the bind-success action, so
        // doGetBroadcast below closes this screen when that action is broadcast.
        super.setInitBroadcast(true, "com.dalromex.wygl.yz.bind.success");
    }

    @Override
    public void doGetBroadcast() {
        super.doGetBroadcast();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.houseHint:
                showHintDialog(AppUtils.getString2(R.string.txt_house_hint));
                break;
            case R.id.idHint:
                showHintDialog(AppUtils.getString2(R.string.txt_id_hint));
                break;
            case R.id.btnCommit:
                // Both inputs are trimmed, so an entry of only spaces counts as empty. The checks
                // run in order, and the first one that fails shows its toast and stops.
                String houseNumber = houseNumberEdit.getText().toString().trim();
                String idNumber = idNumberEdit.getText().toString().trim();
                if (houseNumber.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_house_number_not_empty));
                    return;
                }
                if (idNumber.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_owner_id_number_not_empty));
                    return;
                }
                // Only the length is checked. A string of 17 digits plus "X" (18 characters)
                // passes, while a 15-character number is rejected.
                if (idNumber.length() != 18) {
                    showToast(AppUtils.getString2(R.string.txt_owner_id_number_is_wrong));
                    return;
                }

                submitHouse(houseNumber, idNumber);
                break;
        }
    }
}
