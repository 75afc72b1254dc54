/*
 * Shows the order being complained about from the launching intent's extras, and on submit checks
 * the form and posts the complaint. The type check comes before the content check, and both return
 * before any request is sent. On success the screen closes; on failure it stays open so the user
 * can retry with the same input.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.SubmitComplaintResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Complain about an order's merchant (extras "orderId", "merchantName", "shiShouMoney",
 * "createTime", "goodsPic", "shopType"): pick a complaint type, describe it, submit.
 */
public class ComplaintMerchantActivity extends BaseTwoActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and read in onClick, so onClick relies on onCreate having run.
     */
    private EditText contentEdit;
    private RadioGroup typeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_merchant);
        setTitleText("投诉商家");

        ImageView goodsPic = (ImageView) findViewById(R.id.ivGoodsPic);
        TextView merchantName = (TextView) findViewById(R.id.tvMerchantName);
        TextView orderInfo = (TextView) findViewById(R.id.tvOrderInfo);
        contentEdit = (EditText) findViewById(R.id.etContent);
        typeGroup = (RadioGroup) findViewById(R.id.rgType);
        Button submit = (Button) findViewById(R.id.btnSubmit);

        // The picture extra goes straight to the image loader; a missing extra passes null.
        GlideImageLoader2.loadStoreImage(goodsPic, getIntent().getStringExtra("goodsPic"));
        merchantName.setText(getIntent().getStringExtra("merchantName"));
        // createTime and shiShouMoney are read as plain Objects, so a String or a boxed number
        // both print through string concatenation; a missing extra or a missing bundle prints as
        // empty, e.g. money 12.5 gives "实付：￥12.5".
        Object createTime = getIntent().getExtras() == null ? null : getIntent().getExtras().get("createTime");
        Object money = getIntent().getExtras() == null ? null : getIntent().getExtras().get("shiShouMoney");
        orderInfo.setText("下单时间：" + (createTime == null ? "" : createTime) + "  实付：￥" + (money == null ? "" : money));
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // RadioGroup gives -1 when no button in the group is checked.
                int checked = typeGroup.getCheckedRadioButtonId();
                // Trimmed, so content made only of spaces counts as empty.
                String content = contentEdit.getText().toString().trim();
                if (checked == -1) {
                    ToastUtils.showToast(this, "请选择投诉类型");
                    return;
                }
                if (content.equals("")) {
                    ToastUtils.showToast(this, AppUtils.getString2(R.string.txt_content_not_empty));
                    return;
                }
                Map<String, Object> body = new HashMap<>();
                body.put("regionId", UserPrefs.getRegionId());
                body.put("orderId", getIntent().getStringExtra("orderId"));
                // The checked button's visible label is sent as the type name, so renaming a label
                // in the layout changes what the server receives.
                body.put("complaintTypeName", ((RadioButton) findViewById(checked)).getText().toString());
                body.put("content", content);
                // Sent as a string and falls back to 1 when the extra is absent; e.g. an int extra
                // 2 is sent as "2".
                body.put("shopType", String.valueOf(getIntent().getIntExtra("shopType", 1)));
                NetworkApi.postJsonWithDialog(this, ServerConfig.saveComplaintUrl, new Gson().toJson(body), true, false,
                        new ResponseCallback<SubmitComplaintResponse>() {
                            @Override
                            public void onSuccess(SubmitComplaintResponse result) {
                                ToastUtils.showToast(ComplaintMerchantActivity.this, AppUtils.getString2(R.string.txt_submit_success));
                                // Closing only on success keeps the typed content on screen after
                                // a failure.
                                finish();
                            }

                            @Override
                            public void onError(String message) {
                                // Plain errors show a fixed failure text, while merchant errors
                                // show the server's own message.
                                ToastUtils.showToast(ComplaintMerchantActivity.this, AppUtils.getString2(R.string.txt_submit_failure));
                            }

                            @Override
                            public void onMerchantError(String message) {
                                ToastUtils.showToast(ComplaintMerchantActivity.this, message);
                            }
                        });
                break;
        }
    }
}
