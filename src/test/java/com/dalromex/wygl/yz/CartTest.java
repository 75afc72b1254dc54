/*
 * Robolectric tests of a shop's cart screen against the seeded server, mostly through MallHost
 * helpers. cart() logs in as the owner and fills the cart of the shop MallShopTest.SHOP with
 * direct server calls. It then opens that shop's page and waits for the cart bar count before
 * opening the cart from the bar. The tests cover the minimum-order shortfall, the totals, settling
 * into the order screen, clearing the cart, and the server's refusal of bad quantities, per-person
 * limits and goods sent with another shop's id.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.merchant.GwcActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.GoodsOrderSubmitActivity;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.mall.SearGoodsResponse;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppTestCase {
    /** The id of a goods of the 24-hour shop. */
    static String goodsId(Activity from, String name) {
        // The search body is built by concatenation, so the name must contain no quote characters;
        // the first hit's id is taken, and a search with no hits throws IndexOutOfBoundsException.
        return MallHost.call(from, ServerConfig.searchGoodsUrl, "{\"name\":\"" + name + "\"}", SearGoodsResponse.class)
                .getResult().getGoods().get(0).getId();
    }

    /** The cart of the 24-hour shop holding the goods, opened from that shop's page. */
    static GwcActivity cart(String goods, int quantity) {
        Activity main = MallHost.owner();
        // The cart is filled on the server before the shop page opens, so the page loads it on
        // start.
        MallHost.cartOf(main, MallHost.shopId(main, MallShopTest.SHOP), goodsId(main, goods), quantity);
        ShopStoryActivity shop = MallShopTest.shopPage(main);
        // The trimmed count must equal the quantity, for example "2" when two are added.
        MallHost.waitFor("the cart bar", () -> MallHost.text(shop, R.id.tvNum).trim().equals("" + quantity));
        shop.findViewById(R.id.llGwc).performClick();
        GwcActivity cart = MallHost.next(shop, GwcActivity.class);
        // Exactly one row: the single goods that was added.
        MallHost.waitFor("the cart", () -> MallHost.count((ListView) cart.findViewById(R.id.listView)) == 1);
        return cart;
    }

    static View rowButton(GwcActivity cart, int id) {
        ListView rows = (ListView) cart.findViewById(R.id.listView);
        // Builds row 0 anew from the adapter with no view to reuse, so every call reads current
        // values; its buttons act on the first cart item.
        return rows.getAdapter().getView(0, null, rows).findViewById(id);
    }

    @Test
    public void cartChangesQuantitiesSettlesAndClears() {
        GwcActivity cart = cart("薯片", 2);
        assertTrue(MallHost.text(cart, R.id.tvBusinessName).contains(MallShopTest.SHOP));
        // Two of this goods come to ￥17.00, ￥3.00 short of the shop's ￥20.00 minimum, so the
        // shortfall is shown and settling is refused.
        assertEquals("还差￥3.00起送", MallHost.text(cart, R.id.tvSettlement).trim());
        // Toasts are counted first, so toastAfter reads only the toast this tap shows.
        int toasts = MallHost.toasts();
        cart.findViewById(R.id.tvSettlement).performClick();
        assertEquals("未达到起送金额", MallHost.toastAfter(toasts));

        rowButton(cart, R.id.ivAdd).performClick();
        MallHost.waitFor("the settle button", () -> MallHost.text(cart, R.id.tvSettlement).trim().equals("去结算"));
        // Three at ￥8.50 each make ￥25.50, which passes the minimum; the total runs ￥3.00 above
        // the goods.
        assertEquals("￥25.50", MallHost.text(cart, R.id.tvTotalGoodsMoney).trim());
        assertEquals("￥28.50", MallHost.text(cart, R.id.tvTotalMoney).trim());
        assertTrue(MallHost.row((ListView) cart.findViewById(R.id.listView), 0).contains("3"));
        cart.findViewById(R.id.tvSettlement).performClick();
        // This only checks that the order screen was asked for; the cart stays open for the steps
        // that follow.
        MallHost.next(cart, GoodsOrderSubmitActivity.class);

        rowButton(cart, R.id.ivMinus).performClick();
        MallHost.waitFor("the shortfall", () -> MallHost.text(cart, R.id.tvSettlement).trim().equals("还差￥3.00起送"));
        // Clearing asks for confirmation first; the cart screen finishing shows the clear went
        // through, and the shop page then shows the full minimum again.
        cart.findViewById(R.id.functionBtn).performClick();
        assertTrue(MallHost.confirm().contains("确定清空购物车吗？"));
        MallHost.waitFor("the cleared cart to close", cart::isFinishing);
        assertEquals("￥20.00起送", MallHost.text(MallShopTest.shopPage(cart), R.id.tvSettlement).trim());
    }

    @Test
    public void plusAddsOneBelowTheLimit() {
        // Five is under the ten-per-person limit, so a plus tap makes six.
        GwcActivity cart = cart("薯片", 5);
        rowButton(cart, R.id.ivAdd).performClick();
        MallHost.waitFor("the new count", () -> ((TextView) rowButton(cart, R.id.tvQuantity)).getText().toString().equals("6"));
    }

    @Test
    public void cartIsEmptyAfterItsOrderIsGenerated() {
        // The whole flow runs inside OrderTest.atMidday.
        OrderTest.atMidday(() -> {
            GwcActivity cart = cart("薯片", 3);
            cart.findViewById(R.id.tvSettlement).performClick();
            GoodsOrderSubmitActivity submit = MallHost.next(cart, GoodsOrderSubmitActivity.class);
            // The delivery address has to load before the order can be submitted.
            MallHost.waitFor("the address", () -> MallHost.text(submit, R.id.tvAddress).contains("阳光花园"));
            submit.findViewById(R.id.tvSettlement).performClick();
            // Submitting the order empties the cart, and the still-open cart screen then shows no
            // rows.
            MallHost.waitFor("the emptied cart", () -> MallHost.count((ListView) cart.findViewById(R.id.listView)) == 0);
            int toasts = MallHost.toasts();
            cart.findViewById(R.id.tvSettlement).performClick();
            assertEquals("购物车是空的", MallHost.toastAfter(toasts));
        });
    }

    @Test
    public void cartRulesLimitEachPersonAndRefuseWrongQuantitiesAndGoods() {
        // Ten is already the limit, so the plus tap is refused on the screen with a toast.
        GwcActivity cart = cart("巧克力饼干", 10);
        int toasts = MallHost.toasts();
        rowButton(cart, R.id.ivAdd).performClick();
        assertEquals("限购10份", MallHost.toastAfter(toasts));
        // The partial body ends inside the goods id's value; each call below closes the quote and
        // adds a quantity.
        String shop = "{\"merchantId\":\"" + MallHost.shopId(cart, MallShopTest.SHOP) + "\",\"goodsId\":\"" + goodsId(cart, "巧克力饼干");
        assertRefused(cart, shop + "\",\"quantity\":\"11\"}", "每人限购10件");
        assertRefused(cart, shop + "\",\"quantity\":\"-1\"}", "数量不正确");
        // A goods of this shop paired with another shop's id.
        assertRefused(cart, "{\"merchantId\":\"" + MallHost.shopId(cart, "鲜果园") + "\",\"goodsId\":\"" + goodsId(cart, "巧克力饼干")
                + "\",\"quantity\":\"1\"}", "商品不存在");
    }

    /**
     * MallHost.call must fail with an AssertionError whose message ends with the server's reason.
     * If the save succeeds, fail's own AssertionError is caught here too, and its message, which
     * ends with the JSON, fails the endsWith check.
     */
    static void assertRefused(Activity from, String json, String why) {
        try {
            MallHost.call(from, ServerConfig.saveCartUrl, json, ResponseBase.class);
            fail("saved " + json);
        } catch (AssertionError e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(why));
        }
    }
}
