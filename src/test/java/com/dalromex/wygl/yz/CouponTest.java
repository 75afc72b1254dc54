/*
 * Checks the owner's coupon screens against the mall server: the usable list, the used list, and
 * the dialog of coupons just won by exchanging points. names reads a coupon list while skipping
 * its first and last rows, and keeps the first text line of each row. Assertions therefore look
 * for a whole name followed by a newline.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.dalromex.wygl.yz.Activities.Apply.merchant.IntegralMallActivity;
import com.dalromex.wygl.yz.Activities.Mine.MessageCouponActivity;
import com.dalromex.wygl.yz.Activities.Mine.MineNoUseCouponActivity;
import com.dalromex.wygl.yz.Activities.Mine.MyCouponActivity;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTestCase {
    /** The names of the coupons a list shows, one a line. */
    static String names(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.listView);
        // More than two rows are needed, because the first and last rows are not coupons.
        MallHost.waitFor("the coupons", () -> MallHost.count(list) > 2);
        StringBuilder sb = new StringBuilder();
        // With four rows, only indices 1 and 2 are read. Each row's text is split on newlines, and
        // its first line is the coupon name.
        for (int i = 1; i < MallHost.count(list) - 1; i++) sb.append(MallHost.row(list, i).split("\n")[0]).append('\n');
        return sb.toString();
    }

    @Test
    public void myCouponsListTheUsableOnesAndOpenTheUsedOnes() {
        MallHost.owner();
        MyCouponActivity mine = MallHost.start(MyCouponActivity.class);
        String usable = names(mine);
        // The trailing newline makes the match a whole name, not a prefix of a longer name.
        assertTrue(usable, usable.contains("满100减15\n"));
        assertTrue(usable, !usable.contains("无门槛3元"));
        mine.findViewById(R.id.btnConfirm).performClick();
        // The confirm button must lead to the used coupons screen.
        MallHost.next(mine, MineNoUseCouponActivity.class);
    }

    @Test
    public void usedCouponsAreListed() {
        MallHost.owner();
        String used = names(MallHost.start(MineNoUseCouponActivity.class));
        assertTrue(used, used.contains("无门槛3元\n"));
        assertTrue(used, !used.contains("满100减15"));
    }

    @Test
    public void couponsJustWonAreShown() {
        IntegralMallActivity mall = PointsTest.mall();
        // Exchanges points for the coupon through the API, so the won-coupons screen has one to
        // show.
        MallHost.call(mall, ServerConfig.exchangeCouponUrl, "{\"couponId\":\"" + PointsTest.couponId(mall, "满10减1") + "\"}",
                ResponseBase.class);
        MessageCouponActivity won = MallHost.start(MessageCouponActivity.class);
        // The click is retried inside the wait, because the dialog is accepted only once it is
        // showing and holds tvTitle.
        MallHost.waitFor("the coupons won", () -> {
            won.findViewById(R.id.llCheckDetail).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.tvTitle) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.listView);
        assertEquals("领福利啦！", MallHost.text(dialog.findViewById(R.id.tvTitle)).trim());
        assertTrue(MallHost.row(list, 0).startsWith("满10减1\n"));
    }
}
