/*
 * Shows the key passed in the "qrcode" extra as a QR image. A tap on the record link replaces this
 * screen with VisitorHistoryRecordActivity.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;

/**
 * Shows the visitor pass just generated: its key (extra "qrcode") drawn as a QR code for the
 * visitor to show at the gate. The pass list opens from here.
 */
public class VisitorQRCodeActivity extends BaseTwoActivity implements View.OnClickListener {

    ImageView ivQRCode;
    TextView tvKeyRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_qrcode);
        setTitleText("访客通行码");

        ivQRCode = (ImageView) findViewById(R.id.ivQRCode);
        tvKeyRecord = (TextView) findViewById(R.id.tvKeyRecord);
        tvKeyRecord.setOnClickListener(this);

        String qrcode = getIntent().getStringExtra("qrcode");
        // When the extra is missing or empty, nothing is drawn and the image view stays as the
        // layout defines it.
        if (qrcode != null && !qrcode.equals("")) {
            // AppUtils is asked for a 400 by 400 image of the key.
            ivQRCode.setImageBitmap(AppUtils.createQrCode(qrcode, 400, 400));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvKeyRecord:
                startActivity(new Intent(this, VisitorHistoryRecordActivity.class));
                // This screen is finished, so Back from the pass list does not come back to the
                // code screen.
                finish();
                break;
        }
    }
}
