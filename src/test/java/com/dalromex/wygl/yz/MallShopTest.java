/*
 * Tests the shop screens reached from shop lists and the shop page's goods, reviews and details
 * tabs. It also covers the page's cart bar and a goods' detail and comments. Most tests log in,
 * look up the shop's id by name over the network and empty its cart when the amounts matter. They
 * then open the shop page through shopPage(), which waits until its goods and cart bar have
 * loaded. Prices are checked against the shop's minimum order, shown on the bar.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalromex.wygl.yz.Activities.Apply.merchant.DrinkWaterDistributionActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GwcActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopListActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopQualificationActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ServiceGoodsCommentsActivity;
import com.dalromex.wygl.yz.Activities.Contacts.ShowLBSActivity;
import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.Response.apply.mall.SearGoodsResponse;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MallShopTest extends AppTestCase {
    /**
     * The shop that these tests and MallSearchTest open.
     */
    static final String SHOP = "邻里24小时便利店";

    /** The shop page of the 24-hour shop (open at any hour), its goods listed. */
    static ShopStoryActivity shopPage(Activity from) {
        ShopStoryActivity shop = MallHost.start(ShopStoryActivity.class, "merchantId", MallHost.shopId(from, SHOP));
        ListView goods = (ListView) shop.findViewById(R.id.lvRight);
        // Ready means exactly four goods and a non-empty settlement text, so tests never read a
        // half-loaded bar.
        MallHost.waitFor("the shop's goods and cart bar", () -> MallHost.count(goods) == 4
                && MallHost.text(shop, R.id.tvSettlement).trim().length() > 0);
        return shop;
    }

    static ListView list(View root) {
        // The rows live in the inner view that the pull-to-refresh widget returns.
        return ((PullToRefreshListView) root.findViewById(R.id.ptrListView)).getRefreshableView();
    }

    @Test
    public void shopsOfALabelAreTitledWithTheShopsNamesAndOpenTheShop() {
        Activity main = MallHost.owner();
        // The labels are copied into an ArrayList, so start() puts them as one Serializable extra
        // beside the int extra "index".
        ArrayList<AllServiceLabelResponse.ResultBean> labels = new ArrayList<>(Arrays.asList(MallHost.call(main,
                ServerConfig.getAllServiceLabelUrl, "{\"shop_type\":\"1\"}", AllServiceLabelResponse.class).getResult().toArray(
                new AllServiceLabelResponse.ResultBean[0])));
        ShopListActivity list = MallHost.start(ShopListActivity.class, "index", 0, "label", labels);
        ListView shops = (ListView) list.findViewById(R.id.listView);
        MallHost.waitFor("the shops", () -> MallHost.count(shops) > 2);
        assertTrue(MallHost.row(shops, 1).startsWith(SHOP + "\n"));
        shops.performItemClick(shops, 1, 1);
        ShopStoryActivity shop = MallHost.next(list, ShopStoryActivity.class);
        // The name loads after the screen starts, so the test waits for it rather than reading it
        // at once.
        MallHost.waitFor("the shop's name", () -> SHOP.equals(MallHost.text(shop, R.id.tvShopName).trim()));
    }

    @Test
    public void waterShopsAreTitledWithTheShopsNames() {
        MallHost.owner();
        DrinkWaterDistributionActivity water = MallHost.start(DrinkWaterDistributionActivity.class);
        ListView shops = (ListView) water.findViewById(R.id.listView);
        MallHost.waitFor("the water shops", () -> MallHost.count(shops) > 2);
        assertTrue(MallHost.row(shops, 1).startsWith(SHOP + "\n"));
        shops.performItemClick(shops, 1, 1);
        MallHost.next(water, ShopStoryActivity.class);
    }

    @Test
    public void shopPageShowsOneCartBarThatFollowsTheCart() {
        Activity main = MallHost.owner();
        // Goods id "" with quantity 0 only empties this shop's cart, so the bar starts from
        // nothing.
        MallHost.cartOf(main, MallHost.shopId(main, SHOP), "", 0);
        ShopStoryActivity shop = shopPage(main);
        // With an empty cart the bar shows the shop's minimum order of ￥20.00.
        assertEquals("￥20.00起送", MallHost.text(shop, R.id.tvSettlement).trim());
        ListView goods = (ListView) shop.findViewById(R.id.lvRight);
        // The plus button is tapped on a row the adapter builds afresh for position 0.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.ivAdd).performClick();
        MallHost.waitFor("the bar's count", () -> MallHost.text(shop, R.id.tvNum).trim().equals("1"));
        assertEquals("￥8.50", MallHost.text(shop, R.id.tvTotalMoney).trim());
        // One goods at ￥8.50 leaves ￥20.00 - ￥8.50 = ￥11.50 to reach the minimum.
        assertEquals("还差￥11.50起送", MallHost.text(shop, R.id.tvSettlement).trim());
        // The empty-cart text must not show anywhere in the window once the cart holds goods.
        assertFalse(MallHost.text(shop.getWindow().getDecorView()).contains(shop.getString(R.string.frag_cart_empty)));
        shop.findViewById(R.id.llGwc).performClick();
        MallHost.next(shop, GwcActivity.class);
    }

    @Test
    public void shopReviewsShowTheRatingsOfItsOrders() {
        ShopStoryActivity shop = shopPage(MallHost.owner());
        ((android.support.v4.view.ViewPager) shop.findViewById(R.id.viewpagerShop)).setCurrentItem(1);
        MallHost.idle();
        ListView reviews = list(shop.findViewById(R.id.viewpagerShop));
        MallHost.waitFor("the reviews", () -> MallHost.count(reviews) > 2);
        // Row 1 carries the shop's rating summary and row 2 a review with its delivery time.
        assertTrue(MallHost.row(reviews, 1).startsWith("5.0\n好评率100%"));
        assertTrue(MallHost.row(reviews, 2).contains("送货很快，饼干很新鲜，下次还买。\n送达时间：40"));
    }

    @Test
    public void shopDetailsCallMapAndShowTheQualification() {
        ShopStoryActivity shop = shopPage(MallHost.owner());
        ((android.support.v4.view.ViewPager) shop.findViewById(R.id.viewpagerShop)).setCurrentItem(2);
        MallHost.idle();
        // Page 2 holds the details; the test waits for the phone number, since it loads after the
        // page.
        MallHost.waitFor("the shop's phone", () -> MallHost.text(shop, R.id.tvTelNum).startsWith("0731-8800"));
        String phone = MallHost.text(shop, R.id.tvTelNum).trim();
        shop.findViewById(R.id.ivTel).performClick();
        // The call dialog must show the number, and confirming it starts a dial intent for "tel:"
        // plus that number.
        assertTrue(MallHost.confirm().contains(phone));
        Intent dial = AppHost.nextStarted(shop);
        assertEquals("tel:" + phone, dial.getData().toString());
        shop.findViewById(R.id.ivAddress).performClick();
        MallHost.next(shop, ShowLBSActivity.class);
        shop.findViewById(R.id.rlShopQualification).performClick();
        ShopQualificationActivity papers = MallHost.next(shop, ShopQualificationActivity.class);
        assertTrue(MallHost.text(papers, R.id.tvBusinessNum).startsWith("91430100"));
    }

    @Test
    public void goodsDetailAddsToTheCart() {
        Activity main = MallHost.owner();
        GoodsDetailActivity detail = biscuitDetail(main);
        assertTrue(MallHost.text(detail, R.id.tvGoodPrice).contains("12.80"));
        detail.findViewById(R.id.ivAdd).performClick();
        // One tap raises both the detail's own quantity and the cart bar's count to 1, and the
        // total becomes the ￥12.80 price.
        MallHost.waitFor("the quantity", () -> MallHost.text(detail, R.id.tvOrderNum).trim().equals("1"));
        MallHost.waitFor("the cart bar", () -> MallHost.text(detail, R.id.tvNum).trim().equals("1"));
        assertEquals("￥12.80", MallHost.text(detail, R.id.tvTotalMoney).trim());
        detail.findViewById(R.id.llMyGwc).performClick();
        MallHost.next(detail, GwcActivity.class);
    }

    @Test
    public void goodsDetailKeepsItsShopsMinimumAfterAnotherShopIsOpened() {
        OrderTest.atMidday(() -> {
            Activity main = MallHost.owner();
            GoodsDetailActivity detail = biscuitDetail(main);
            // Another shop's page opens while the detail stays alive, and the detail must not take
            // over that shop's settings.
            ShopStoryActivity water = MallHost.start(ShopStoryActivity.class, "merchantId", MallHost.shopId(main, "清泉送水"));
            MallHost.waitFor("the other shop", () -> MallHost.text(water, R.id.tvShopName).contains("清泉送水"));
            detail.findViewById(R.id.ivAdd).performClick();
            MallHost.waitFor("the cart bar", () -> MallHost.text(detail, R.id.tvNum).trim().equals("1"));
            // The biscuit's ￥12.80 leaves ￥20.00 - ￥12.80 = ￥7.20, which matches the 24-hour
            // shop's ￥20.00 minimum and not the other shop's.
            assertEquals("还差￥7.20起送", MallHost.text(detail, R.id.tvSettlement).trim());
        });
    }

    /** Opens the biscuit's detail from its shop's page, with the owner's cart there empty. */
    private static GoodsDetailActivity biscuitDetail(Activity main) {
        // The cart is emptied first, so the detail's counts start from nothing.
        MallHost.cartOf(main, MallHost.shopId(main, SHOP), "", 0);
        ShopStoryActivity shop = shopPage(main);
        ListView goods = (ListView) shop.findViewById(R.id.lvRight);
        // Position 1 of the goods list opens the biscuit.
        goods.performItemClick(goods, 1, 1);
        GoodsDetailActivity detail = MallHost.next(shop, GoodsDetailActivity.class);
        MallHost.waitFor("the goods", () -> MallHost.text(detail, R.id.tvGoodName).contains("巧克力饼干"));
        return detail;
    }

    @Test
    public void goodsCommentsShowTheReviewsOfOrdersWithTheGoods() {
        Activity main = MallHost.owner();
        // The first goods found by name gives the id, name and picture that the comments screen
        // takes as extras.
        SearGoodsResponse.ResultBean.GoodsBean biscuit = MallHost.call(main, ServerConfig.searchGoodsUrl,
                "{\"name\":\"巧克力饼干\"}", SearGoodsResponse.class).getResult().getGoods().get(0);
        ServiceGoodsCommentsActivity comments = MallHost.start(ServiceGoodsCommentsActivity.class, "goodsId", biscuit.getId(),
                "goodsName", biscuit.getName(), "goodsPic", biscuit.getGoodPic());
        assertEquals("巧克力饼干", MallHost.text(comments, R.id.tvName).trim());
        ListView rows = list(comments.getWindow().getDecorView());
        MallHost.waitFor("the comments", () -> MallHost.count(rows) > 2);
        // Row 2 is built afresh and must hold a review's text.
        assertTrue(MallHost.text(rows.getAdapter().getView(2, null, rows)).contains("送货很快"));
    }
}
