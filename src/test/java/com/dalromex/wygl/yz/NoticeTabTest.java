/*
 * Checks the notices tab: the notice list loads in pages, and a tapped notice opens its web page.
 * noticesOf selects tab 0 and waits for a full first page of 15 rows, and both tests build on that
 * page size.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;

import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Activities.Notice.Notice1H5DetailActivity;
import com.dalromex.wygl.yz.Response.notice.PageNoticeResponse;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** The notices tab of the main screen: its pages of notices and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTabTest extends AppTestCase {
    private static XListView noticesOf(MainActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        View pager = main.findViewById(R.id.id_stickynavlayout_viewpager);
        XListView list = (XListView) pager.findViewById(R.id.listView);
        // RepairTest.rows counts the notice rows, and 15 is one full first page.
        AppHost.waitUntil("the first page", () -> RepairTest.rows(list) == 15);
        return list;
    }

    @Test
    public void noticesComeInPagesAndAgainAfterARefresh() {
        XListView list = noticesOf(AppHost.mainOfOwner());
        RepairTest.loadToTheBottom(list);
        // Loading to the bottom brings the list to 16, so the second page holds a single notice.
        assertEquals(16, RepairTest.rows(list));
        // After a refresh the list starts again from the first 15, and loading more must reach 16
        // once more, so a refresh restarts paging rather than appending to it.
        RepairTest.refreshAndLoadMore(list, 15);
        assertEquals(16, RepairTest.rows(list));
    }

    @Test
    public void tappedNoticeShowsItsPage() throws Exception {
        MainActivity main = AppHost.mainOfOwner();
        XListView list = noticesOf(main);
        // The notice is read before the tap so that its id and title can be checked against the
        // detail page.
        PageNoticeResponse.Notice notice = (PageNoticeResponse.Notice) list.getItemAtPosition(2);
        list.performItemClick(list, 2, 2);
        Notice1H5DetailActivity detail = RepairTest.next(main, Notice1H5DetailActivity.class);
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("noticeId=" + notice.getNoticeId()));
        // The loaded URL is fetched over a real connection, and the page it returns must contain
        // the notice's title.
        String page = RepairTest.read(new URL(url).openStream());
        assertTrue(page, page.contains(notice.getNoticeTitle()));
    }
}
