/*
 * Asks the owner for an 18-character ID number to bind owner information. A valid number is posted
 * as "idcard" to getOwnerMobileCodeUrl, and OwnerMobileCodeCallback receives this activity and the
 * number. Before that, onCreate sets the soft keyboard state visible and then runs setupUI on the
 * root, which gives every view except EditTexts an OutsideTouchListener.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.HashMap;
import java.util.Map;

public class BindOwnerActivity extends BaseToolbarActivity implements View.OnClickListener {

    private EditText idNumberEdit;
    /**
     * Reused for each submit. The idcard key is overwritten each time, so the map holds just that
     * one entry.
     */
    private Map<String, String> idParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardUtils.setStateVisible(this);
        setupUI(findViewById(R.id.root));
        initView();
    }

    private void initView() {
        idNumberEdit = (EditText) findViewById(R.id.et_id_number);
        ((Button) findViewById(R.id.btn_next_step)).setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_owner_information;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_bound_owner_information);
    }

    @Override
    public void setupUI(View view) {
        // EditTexts are skipped, so their own touch handling stays as it is. Containers also get
        // the listener before their children are visited.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new OutsideTouchListener(this));

        }
        if (view instanceof ViewGroup) {
            // Recurses depth-first, so every view in the tree below root is covered.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                String idNumber = idNumberEdit.getText().toString().trim();
                // Trimmed first, so input of only spaces counts as empty. This case ends with
                // return and the length case with break, and both leave onClick.
                if (idNumber.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_id_number_not_empty));
                    return;
                }
                // Only the length is checked, not the characters: 17 or 19 characters are
                // rejected, while any 18 characters pass.
                if (idNumber.length() != 18) {
                    showToast(AppUtils.getString2(R.string.txt_id_number_is_wrong));
                    break;
                }
                submitIdCard(idNumber);
        }
    }

    private void submitIdCard(String idNumber) {
        idParams.put("idcard", idNumber);
        String jsonParam = new Gson().toJson(idParams);
        // The number also goes to the callback, so it is still available when the reply arrives.
        NetworkApi.postJsonWithDialog(this, ServerConfig.getOwnerMobileCodeUrl, jsonParam, true, false,
                new OwnerMobileCodeCallback(this, idNumber));
    }
}
