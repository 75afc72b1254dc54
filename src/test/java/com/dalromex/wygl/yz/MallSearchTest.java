/*
 * Checks the owner's four search screens: the main search with its hot tags and history, goods of
 * one shop, shops by name, and services. Each test starts the screen as its caller would and types
 * or taps to search. It then waits for rows, reads a row's text and taps it to check which screen
 * opens next.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.MainSearchActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.SearchGoodsActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.SearchMallActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.SearchServiceGoodsActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailNewActivity;
import com.dalromex.wygl.yz.widget.flowlayout.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallSearchTest extends AppTestCase {
    /** Types into the search box and presses Enter on it. */
    static void search(Activity screen, String words) {
        EditText box = (EditText) screen.findViewById(R.id.etSearchKey);
        box.setText(words);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box); // Robolectric's activity keeps its focused view apart
        // Enter is sent to the box itself after its text is set and it holds focus, so whatever
        // listens for Enter on the box searches the typed words.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static ListView results(Activity screen, int id) {
        ListView list = (ListView) screen.findViewById(id);
        // The wait ends only once the list has more than two adapter items; a list of two or fewer
        // never passes.
        MallHost.waitFor("the results", () -> MallHost.count(list) > 2);
        return list;
    }

    @Test
    public void mainSearchRefusesNothingSearchesAHotTagAndKeepsItsHistory() {
        MallHost.owner();
        MainSearchActivity search = MallHost.start(MainSearchActivity.class);
        FlowTagLayout hot = (FlowTagLayout) search.findViewById(R.id.hot_flow_layout);
        // Exactly two hot tags are expected before any tag is read.
        MallHost.waitFor("the hot tags", () -> hot.getChildCount() == 2);
        int toasts = MallHost.toasts();
        // An empty search must be refused with a toast, checked against the toast count taken just
        // before.
        search(search, "");
        assertEquals("搜索内容不能为空", MallHost.toastAfter(toasts));

        assertEquals("牛奶", MallHost.text(hot.getChildAt(1)).trim());
        hot.getChildAt(1).performClick();
        ListView shops = results(search, R.id.mallListView);
        assertTrue(MallHost.row(shops, 1).startsWith(MallShopTest.SHOP + "\n"));
        shops.performItemClick(shops, 1, 1);
        MallHost.next(search, ShopStoryActivity.class);

        // A fresh screen shows the searched tag in its history, so the history outlives the screen
        // that made it; clearing it asks for confirmation first.
        MainSearchActivity again = MallHost.start(MainSearchActivity.class);
        FlowTagLayout history = (FlowTagLayout) again.findViewById(R.id.history_flow_layout);
        assertEquals("牛奶", MallHost.text(history).trim());
        again.findViewById(R.id.ivScls).performClick();
        MallHost.confirm();
        // After the confirmed clear, yet another fresh screen has no history tags at all.
        assertEquals(0, ((FlowTagLayout) MallHost.start(MainSearchActivity.class).findViewById(R.id.history_flow_layout)).getChildCount());
    }

    @Test
    public void goodsSearchOfAShopFindsItsGoods() {
        Activity main = MallHost.owner();
        // The goods search is bound to one shop through its "merchantId" extra.
        SearchGoodsActivity search = MallHost.start(SearchGoodsActivity.class, "merchantId", MallHost.shopId(main, MallShopTest.SHOP));
        search(search, "牛奶");
        ListView goods = results(search, R.id.listView);
        assertEquals(3, MallHost.count(goods));
        assertTrue(MallHost.row(goods, 1).startsWith("纯牛奶 250ml×12\n"));
        goods.performItemClick(goods, 1, 1);
        MallHost.next(search, GoodsDetailActivity.class);
    }

    @Test
    public void shopSearchFindsShopsAsTheNameIsTyped() {
        MallHost.owner();
        SearchMallActivity search = MallHost.start(SearchMallActivity.class);
        ((EditText) search.findViewById(R.id.etSearchKey)).setText("果园");
        ListView shops = results(search, R.id.listView);
        assertEquals(3, MallHost.count(shops));
        assertTrue(MallHost.row(shops, 1).startsWith("鲜果园\n"));
        shops.performItemClick(shops, 1, 1);
        MallHost.next(search, ShopStoryActivity.class);
    }

    @Test
    public void serviceGoodsSearchFindsServicesOnly() {
        MallHost.owner();
        SearchServiceGoodsActivity search = MallHost.start(SearchServiceGoodsActivity.class);
        search(search, "保洁");
        ListView services = results(search, R.id.listView);
        assertEquals(3, MallHost.count(services));
        // Service rows are matched with contains rather than by their first line.
        assertTrue(MallHost.row(services, 1).contains("日常保洁 2小时"));
        services.performItemClick(services, 1, 1);
        MallHost.next(search, LifeServiceDetailNewActivity.class);
    }
}
