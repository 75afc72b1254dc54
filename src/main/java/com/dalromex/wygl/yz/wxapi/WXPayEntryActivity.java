/*
 * handleIntent parses the WeChat callback intent and calls back onReq or onResp on this activity.
 * An intent it cannot handle closes the screen at once. A screen that is already open receives
 * later callbacks through onNewIntent. Only pay responses reach the bus; every other response just
 * closes the screen.
 */
package com.dalromex.wygl.yz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalromex.wygl.yz.Utils.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat answers a payment to (WeChat opens "<package>.wxapi.WXPayEntryActivity"). The
 * answer's code (0 paid, -1 failed, -2 cancelled) goes on RxBus, where the pay sheet waits for it
 * (PayResultHandler2), and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id as PaymentHelper uses for the request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is posted as a bare Integer, so subscribers can only tell it from other bus
            // events by its type.
            RxBus.getInstance().post(resp.errCode);
        }
        finish();
    }
}
