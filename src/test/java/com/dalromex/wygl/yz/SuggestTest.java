/*
 * Robolectric tests for the suggestion and complaint screens, run against whatever server
 * ServerConfig points at. Each test starts SuggestMainActivity through advice() and then works
 * through its views: it saves, lists, pages, withdraws, opens details and rates. Rows are added
 * either through the form or directly with newAdvice(). Failures are forced by pointing a
 * ServerConfig address at loopback port 1, where no server is expected to answer.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.suggest.SuggestDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.suggest.SuggestEvaluationActivity;
import com.dalromex.wygl.yz.Activities.Apply.suggest.SuggestMainActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Response.apply.mall.PageAdviceResponse;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Suggestions (type 2) and complaints (type 1), started by the host with extra "type". */
@RunWith(RobolectricTestRunner.class)
public class SuggestTest extends AppTestCase {
    private static final String SEEDED = "建议在小区增设快递柜，方便业主取件。";

    /**
     * Gets a MainActivity from RepairTest.ownerOnline() and starts the list screen over it with
     * the given "type" extra.
     */
    private static SuggestMainActivity advice(int type) {
        MainActivity main = RepairTest.ownerOnline();
        return AppHost.launch(new Intent(main, SuggestMainActivity.class).putExtra("type", type));
    }

    /**
     * Taps tv_right before waiting for lvAdvice to load, so callers get a list whose first page
     * has arrived.
     */
    private static XListView list(SuggestMainActivity screen) {
        screen.findViewById(R.id.tv_right).performClick();
        XListView list = RepairTest.loadedList(screen, R.id.lvAdvice);
        // The list asks for page 1 twice as it opens (initViews and onResume): let the later reply land too.
        long end = System.currentTimeMillis() + 1000;
        // The condition only checks the clock, so this is a fixed one-second wait however quickly
        // the replies come.
        AppHost.waitUntil("the second load of page 1", () -> System.currentTimeMillis() >= end);
        return list;
    }

    /**
     * Positions run from 1 to RepairTest.rows() inclusive, so position 0 is never read as a data
     * row. The result is -1 when no row's content matches exactly.
     */
    private static int rowOf(XListView list, String content) {
        for (int i = 1; i <= RepairTest.rows(list); i++) {
            if (content.equals(((PageAdviceResponse.Advice) list.getItemAtPosition(i)).getAdviceContent())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The content goes into the JSON text without escaping, so callers pass text with no quotes or
     * backslashes.
     */
    private static void newAdvice(int type, String content) {
        RepairTest.post(ServerConfig.saveMyAdviceUrl, "{\"orgId\":\"" + UserPrefs.getOrgId() + "\",\"adviceContent\":\"" + content
                + "\",\"contactPhone\":\"" + RepairTest.OWNER + "\",\"type\":\"" + type + "\"}");
    }

    /**
     * Fails unless SEEDED is among the loaded rows. Waiting for adviceContent to show SEEDED also
     * confirms that the clicked row opened.
     */
    private static SuggestDetailActivity seededDetail() {
        SuggestMainActivity screen = advice(2);
        XListView list = list(screen);
        int row = rowOf(list, SEEDED);
        list.performItemClick(list, row, row);
        SuggestDetailActivity detail = RepairTest.next(screen, SuggestDetailActivity.class);
        TextView content = (TextView) detail.findViewById(R.id.adviceContent);
        AppHost.waitUntil("the detail", () -> SEEDED.equals(content.getText().toString()));
        return detail;
    }

    @Test
    public void submittedSuggestionIsListedAfterARefresh() {
        SuggestMainActivity screen = advice(2);
        // The nanoTime suffix keeps the text unique, so rowOf cannot match a row left by an
        // earlier run.
        String content = "建议周末延长游泳池开放时间" + System.nanoTime();
        ((EditText) screen.findViewById(R.id.etAdvice)).setText(content);
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(RepairTest.OWNER);
        screen.findViewById(R.id.btnSave).performClick();
        // The success toast means the save finished before the list is loaded.
        AppHost.waitUntil("the saved suggestion", () -> RepairTest.text(R.string.txt_submit_success).equals(RepairTest.lastToast()));
        XListView list = list(screen);
        RepairTest.pullDown(list);
        // Row 1 means the new suggestion is listed first after the refresh.
        AppHost.waitUntil("the new row", () -> rowOf(list, content) == 1);
    }

    @Test
    public void aSuggestionThatFailedToSendClosesTheLoadingDialogAndTellsSo() {
        SuggestMainActivity screen = advice(2);
        ((EditText) screen.findViewById(R.id.etAdvice)).setText("建议周末延长游泳池开放时间");
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(RepairTest.OWNER);
        ServerConfig.saveMyAdviceUrl = "http://127.0.0.1:1/";
        screen.findViewById(R.id.btnSave).performClick();
        AppHost.waitUntil("the failure", () -> RepairTest.text(R.string.txt_submit_failure).equals(RepairTest.lastToast()));
        // The latest dialog is the loading one, and it must be hidden once the request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mySuggestionsPageAgainAfterARefresh() {
        XListView list = list(advice(2));
        RepairTest.loadToTheBottom(list);
        // These 15 rows are added only after every page has loaded, so the refresh must bring them
        // in.
        for (int i = 0; i < 15; i++) {
            newAdvice(2, "建议第" + i + "条：增加绿化带座椅");
        }
        RepairTest.refreshAndLoadMore(list, 15);
    }

    @Test
    public void aPageThatFailedToLoadComesOnTheNextTry() {
        XListView list = list(advice(2));
        for (int i = 0; i < 15; i++) {
            newAdvice(2, "建议第" + i + "条：增加绿化带座椅");
        }
        RepairTest.pullDown(list);
        // Page 1 holds exactly 15 rows, so the next tap asks for page 2.
        AppHost.waitUntil("page 1", () -> RepairTest.rows(list) == 15);
        // The address is kept so the second tap can use the working server again.
        String address = ServerConfig.getMyAdvicesUrl;
        ServerConfig.getMyAdvicesUrl = "http://127.0.0.1:1/";
        RepairTest.tapLoadMore(list);
        View spinner = list.findViewById(R.id.xlistview_footer_progress);
        // The footer spinner being gone marks the failed request as finished.
        AppHost.waitUntil("the failed page", () -> spinner.getVisibility() == View.GONE);
        ServerConfig.getMyAdvicesUrl = address;
        RepairTest.tapLoadMore(list);
        // More than 15 rows means page 2 was appended on the retry.
        AppHost.waitUntil("page 2", () -> RepairTest.rows(list) > 15);
    }

    @Test
    public void withdrawnComplaintLeavesTheList() {
        SuggestMainActivity screen = advice(1);
        String content = "夜间装修噪音扰民" + System.nanoTime();
        newAdvice(1, content);
        // The complaint exists before the list tab opens. The pull-down ensures the list was
        // loaded after it was saved.
        screen.findViewById(R.id.tv_right).performClick();
        XListView list = (XListView) screen.findViewById(R.id.lvAdvice);
        RepairTest.pullDown(list);
        AppHost.waitUntil("the complaint", () -> rowOf(list, content) == 1);
        // Builds a fresh view for adapter position 1 (the new complaint) and taps its withdraw
        // control. The next line confirms in the dialog that appears.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tvAdviceRepeal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.waitUntil("the withdrawal", () -> RepairTest.text(R.string.txt_backout_success).equals(RepairTest.lastToast()));
        // Once the success toast shows, the row must already be gone from the list.
        assertEquals(-1, rowOf(list, content));
    }

    @Test
    public void detailShowsTheReplyAndLoadsItsAttachmentFromTheServer() throws Exception {
        SuggestDetailActivity detail = seededDetail();
        assertEquals("感谢建议，快递柜已在安装计划中。", ((TextView) detail.findViewById(R.id.replyContent)).getText().toString());
        GridView grid = (GridView) detail.findViewById(R.id.gvAttachments);
        AppHost.waitUntil("its attachment", () -> grid.getAdapter().getCount() == 1);
        // Attachment paths are expected to be relative, with the app prefixing
        // GlideImageLoader2.downloadUrl.
        assertTrue(RepairTest.thumbnailAddress(grid).startsWith(GlideImageLoader2.downloadUrl + "upload/"));
    }

    @Test
    public void suggestionIsRatedWithFiveStars() {
        SuggestDetailActivity detail = seededDetail();
        // The rate button is only tapped once it becomes visible.
        AppHost.waitUntil("the rate button", () -> detail.findViewById(R.id.rlBtnCommit).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnCommit).performClick();
        SuggestEvaluationActivity evaluation = RepairTest.next(detail, SuggestEvaluationActivity.class);
        ((RatingBar) evaluation.findViewById(R.id.rb_repair)).setRating(5);
        ((EditText) evaluation.findViewById(R.id.et_content)).setText("回复及时");
        evaluation.findViewById(R.id.btnCommit).performClick();
        // The toast text is compared as a literal, not as a string resource.
        AppHost.waitUntil("the rating", () -> "评论提交成功".equals(RepairTest.lastToast()));
        // After rating, the detail screen must show the evaluation block with five stars and the
        // entered text.
        AppHost.waitUntil("the rated detail", () -> detail.findViewById(R.id.llHaveEvaluation).getVisibility() == View.VISIBLE);
        assertEquals(5f, ((RatingBar) detail.findViewById(R.id.rb_repair)).getRating(), 0f);
        assertEquals("回复及时", ((TextView) detail.findViewById(R.id.ratedInfo)).getText().toString());
    }
}
