/*
 * Drives online bill payment. submitPayOrder posts the order JSON to the server, and
 * BillPayCallback hands the returned parameters to dispatchPayment. dispatchPayment either runs
 * Alipay on a new thread, which reports back through PayResultHandler to resultListener, or sends
 * a WeChat PayReq. WeChat outcomes do not come back through this class. For Alipay, the listener
 * must be set before the result arrives or the outcome is dropped.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.dalromex.wygl.yz.Response.apply.mall.BillToPayFormOnLineResponse;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PaymentHelper {

    private static int requestCode = 1;
    public PayResultListener resultListener;
    /**
     * Created along with the instance, so it binds to the creating thread's Looper; that thread
     * must have one or construction fails.
     */
    Handler handler = new PayResultHandler(this);

    //调用微信支付
    private void payWithWeChat(Activity activity, BillToPayFormOnLineResponse.Result result) {
        Logger.debug("paywx");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // Every signing field is copied straight from the server response into the request, so a
        // wrong value there makes the WeChat request fail, not this code.
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.packageValue = result.getPackageValue();
        req.sign = result.getSign();
        req.extData = "";
        api.sendReq(req);
    }

    //按支付方式选择支付宝或微信支付
    void dispatchPayment(Activity activity, String payType, BillToPayFormOnLineResponse.Result result) {
        // Any payType other than exactly "alipay" goes to WeChat, e.g. "wechat" or "". A null
        // payType throws NullPointerException.
        if (payType.equals("alipay")) {
            startAlipayPay(activity, result.getBody());
        } else {
            payWithWeChat(activity, result);
        }
    }

    //去支付宝那边付款
    private void startAlipayPay(Context context, String info) {
        AlipayTask task = new AlipayTask(this, context, info);
        Thread payThread = new Thread(task);
        payThread.start();
    }

    public void submitPayOrder(final Activity activity, final String payType, String jsonBody) {
        Logger.debug("jsonBody  " + jsonBody);
        NetworkApi.postJsonWithDialog(activity, ServerConfig.billToPayFormOnlineUrl, jsonBody, false, false,
                new BillPayCallback(this, activity, payType));
    }

    public void setResultListener(PayResultListener listener) {
        this.resultListener = listener;
    }
}
