/*
 * Checks that a cancelled WeChat payment leaves the bills unpaid. The test taps the WeChat row and
 * waits until the SDK logs that it sent the request. Then answerFromWechat plays WeChat's part: it
 * packs a PayResp into a bundle, sends it with the SDK's MMessageActV2 to the app's pay entry, and
 * launches the activity that this send started. Finally the bills are reloaded and compared with
 * those shown before paying.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.dalromex.wygl.yz.Activities.Cost.OneKeyPay2Activity;
import com.dalromex.wygl.yz.Activities.Cost.PropertyBillRefreshActivity;
import com.dalromex.wygl.yz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * One-key pay with WeChat: the app hands the server's pay order to the real WeChat SDK (no WeChat
 * here), and WeChat's answer comes back to wxapi.WXPayEntryActivity as the SDK sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWechatTest extends AppTestCase {

    /** What WeChat does when it answers a payment: the SDK's own sender opens the app's pay entry. */
    static void answerFromWechat(int errCode) {
        PayResp resp = new PayResp();
        // Only the error code is set; the bundle carries whatever fields toBundle writes.
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // Adds the token the SDK puts on its messages, so the bundle reads as a message from the
        // SDK's channel.
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        // Fails the test if the SDK could not send the answer.
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric only records the started activity, so it is launched here by hand.
        AppHost.launch(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cancelledWechatAnswerLeavesTheBillsUnpaid() {
        PropertyBillRefreshActivity bills = BillTest.bills();
        List<String> before = PayTest.unpaidIds(bills);
        bills.findViewById(R.id.tv_one_key_to_pay).performClick();
        OneKeyPay2Activity sheet = AppHost.launch(AppHost.nextStarted(bills));
        sheet.findViewById(R.id.rlWXPay).performClick();
        // With no WeChat app present, the SDK's "sendReq" log is the only sign that the pay order
        // reached the SDK.
        AppHost.waitUntil("the pay order handed to WeChat's SDK", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
                .stream().anyMatch(log -> log.msg.startsWith("sendReq")));

        // -2 is the SDK's user-cancelled code. It must bring the "支付取消" toast and leave the sheet
        // open.
        answerFromWechat(-2);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isFinishing());
        // The reload compares against the server's state, not only the list the screen holds.
        BillTest.pullDown(BillTest.pullList(bills, R.id.expandLvPropertyBill));
        AppHost.waitUntil("the reloaded bills", () -> !BillTest.pullList(bills, R.id.expandLvPropertyBill).isRefreshing());
        assertEquals(before, PayTest.unpaidIds(bills));
    }
}
