/*
 * Binds its views with ButterKnife, sets the refresh click handler and requests the owner's key at
 * once; the same request runs again whenever refreshQrCode is called. The region id from UserPrefs
 * is put into the inherited param map and posted as JSON, and OwnerPassCallback receives the
 * reply.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * The owner's own pass: a QR code of the owner's key for the current region, shown to the door
 * scanner. Tapping refresh asks the server for the key again.
 */
public class OwnerPassQrActivity extends BaseTwoActivity {

    @BindView(R.id.ivQRCode)
    ImageView ivQRCode;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;

    /**
     * Set to this in onCreate and null before then.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_pass_qr);
        // Must follow setContentView, since binding looks up ivQRCode and tvRefresh in the layout
        // just set.
        ButterKnife.bind(this);
        context = this;
        setTitleText("业主通行码");
        tvRefresh.setOnClickListener(new OwnerPassQrClickListener(this));
        refreshQrCode();
    }

    /**
     * OwnerPassCallback draws the returned key as a 400x400 QR code into ivQRCode.
     */
    final void refreshQrCode() {
        // The region id is read again on each refresh, so a changed region is picked up.
        param.put("regionId", UserPrefs.getRegionId());
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getOwnerQrcodeUrl, json, true, false,
                new OwnerPassCallback(this));
    }
}
