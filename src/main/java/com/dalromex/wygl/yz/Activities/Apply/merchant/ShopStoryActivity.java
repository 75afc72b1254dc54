/*
 * Shows one merchant's storefront: a tab pager of shop pages, a header with search and a more
 * menu, and a bottom cart bar. The cart bar is a small state machine held in cartState. That state
 * comes from cartCount and cartTotal measured against the minimum order amount
 * ServerConfig.shopDeliveryAmount, and the settlement button acts according to it. Cart data and
 * string events arrive over RxBus through ShopCartUpdateListener and ShopEventRefreshListener.
 * Merchant info and goods come back through ShopInfoCallback and ShopGoodsCallback. onCreate wires
 * all of this and onDestroy cancels both subscriptions.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ScaleAnimUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Activities.Apply.order.GoodsOrderSubmitActivity;
import com.dalromex.wygl.yz.Entities.GwcPostModel;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.popup.BillTypeAdapter;
import com.dalromex.wygl.yz.ui.adapter.ShopPagerAdapter;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.CustomViewPager;
import com.dalromex.wygl.yz.widget.PagerSlidingTabStripExtendsTwo;
import com.dalromex.wygl.yz.widget.ZhyRoundImageView;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 商家故事
 */
public class ShopStoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and cast to Activity for the network dialogs.
     */
    Context context;

    @BindView(R.id.shopPhoto)
    ZhyRoundImageView shopPhoto;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvShopIntroduce)
    TextView tvShopIntroduce;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.ivGwc)
    ImageView ivGwc;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvGwcEmpty)
    TextView tvGwcEmpty;
    @BindView(R.id.llGwc)
    LinearLayout llGwc;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvDistribution)
    TextView tvDistribution;
    @BindView(R.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.pagerSliding)
    PagerSlidingTabStripExtendsTwo pagerSliding;
    @BindView(R.id.viewpagerShop)
    CustomViewPager viewpagerShop;

    //当前商家的id
    private String merchantId;
    /**
     * Holds the JSON of the inherited param map from the last request; loadShopInfo and
     * requestShopDetail both overwrite it.
     */
    public String requestJson;

    // 功能项悬浮弹窗
    private DropdownPopup popupHelper;
    private BillTypeAdapter moreMenuAdapter;

    // 订阅总线事件
    private Subscription subscription;
    private Subscription cartSubscription;

    /**
     * Cart bar states; onClick reads them to decide what llGwc and tvSettlement do.
     */
    private final int STATE_EMPTY = 1;
    private final int STATE_BELOW_MIN = 2;
    private final int STATE_READY = 3;
    private final int STATE_CLOSED = 4;

    /**
     * Starts as empty until a refresh or a fee update computes otherwise.
     */
    private int cartState = STATE_EMPTY;
    private ArrayList<String> moreMenuItems;

    /**
     * Item count and total price of the cart; a count of zero or less always gives the empty state
     * in refreshCart and updateDeliveryFee.
     */
    int cartCount = 0;
    double cartTotal = 0.00;

    // 避免频繁 setImageResource
    private boolean needsIconReset = true;

    /**
     * Recomputes the cart bar, then shows the delivery fee only when it parses above zero,
     * formatting it through formatTwoDecimals into ask_other_need_delivery_money. A zero, empty or
     * null fee leaves tvDistribution as it was. With an empty cart the method stops after
     * showEmptyCart, which hides that view.
     */
    final void updateDeliveryFee(String fee) {
        if (cartCount <= 0) {
            showEmptyCart();
            return;
        }
        showCartSummary();
        if (fee != null && !fee.equals("")) {
            double amount = UiUtils.parseDoubleSafe(fee);
            if (amount > 0.00) {
                tvDistribution.setVisibility(View.VISIBLE);
                tvDistribution.setText(String.format(AppUtils.getString2(R.string.ask_other_need_delivery_money),
                        UiUtils.formatTwoDecimals(amount)));
            }
        }
    }

    /**
     * Each subscription is kept in its own field, and onDestroy unsubscribes both.
     */
    private void subscribeEvents() {
        // 事件1：购物车数据
        cartSubscription = RxBus.getInstance().toObservable(GwcPostModel.class)
                .subscribe(new ShopCartUpdateListener(this));

        // 事件2：字符串事件
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new ShopEventRefreshListener(this));
    }

    /**
     * Labels for the more menu, handed to the popup adapter in showMoreMenu in this order.
     */
    private void initCategories() {
        moreMenuItems = new ArrayList<>();
        moreMenuItems.add("订单");
        moreMenuItems.add("返回首页");
    }

    private void initViewPager() {
        // Keeps one page on each side of the current tab alive.
        viewpagerShop.setOffscreenPageLimit(1);
        // The adapter receives merchantId, so onCreate must read that extra before calling this.
        viewpagerShop.setAdapter(new ShopPagerAdapter(getSupportFragmentManager(), merchantId));
        pagerSliding.setViewPager(viewpagerShop);
        pagerSliding.setOnPageChangeListener(new ShopPageChangeListener(this));

        // All five clickable views route to onClick below.
        llBack.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        tvSettlement.setOnClickListener(this);
        llGwc.setOnClickListener(this);
    }

    private void loadShopInfo() {
        // Clearing first drops keys left over from earlier requests, so the body carries only
        // merchantId.
        param.clear();
        param.put("merchantId", merchantId);
        this.requestJson = new Gson().toJson(param);

        NetworkApi.postJsonWithDialog(
                (Activity) context,
                ServerConfig.getMerchantInfoByIdUrl,
                this.requestJson,
                false, false,
                new ShopInfoCallback(this));
    }

    /**
     * In the closed state the cart views reset to empty and the button reads 打烊了. While closed,
     * tapping the cart or the button only shows the txt_no_business toast.
     */
    final void showClosed() {
        cartState = STATE_CLOSED;
        resetCartViews();
        tvSettlement.setText("打烊了");
    }

    private void resetCartViews() {
        // Sets needsIconReset so the next showCartSummary restores the full cart icon and
        // counters.
        needsIconReset = true;
        ivGwc.setImageResource(R.mipmap.icon_gwck);
        tvNum.setVisibility(View.GONE);
        tvTotalMoney.setVisibility(View.GONE);
        tvGwcEmpty.setVisibility(View.VISIBLE);
        tvDistribution.setVisibility(View.GONE);
        tvSettlement.setBackgroundColor(AppUtils.getColor2(R.color.gwc_empty_settlement));
        tvSettlement.setTextColor(AppUtils.getColor2(R.color.gwc_empty_settlement_tv));
    }

    /**
     * Unlike loadShopInfo, this does not clear param, so any keys already in it are sent along
     * with merchantId.
     */
    final void requestShopDetail() {
        param.put("merchantId", merchantId);
        requestJson = new Gson().toJson(param);

        NetworkApi.postJsonWithDialog(
                (Activity) context,
                ServerConfig.searchMerchantGoodsUrl,
                requestJson,
                false, false,
                new ShopGoodsCallback(this));
    }

    /**
     * Runs after the cart changes. It recomputes the bar and, when the cart has items, pulses the
     * icon and count through scales 1, 1.2 and 1. In both cases it then posts RESET_GWC_SUCCESS on
     * RxBus.
     */
    final void refreshCart() {
        if (cartCount <= 0) {
            showEmptyCart();
        } else {
            showCartSummary();
            ScaleAnimUtils.scaleView(ivGwc, new float[]{1, 1.2f, 1}, 200);
            ScaleAnimUtils.scaleView(tvNum, new float[]{1, 1.2f, 1}, 200);
        }
        RxBus.getInstance().post("RESET_GWC_SUCCESS");
    }

    /**
     * 空购物车状态
     */
    private void showEmptyCart() {
        // The button shows the minimum order amount, ServerConfig.shopDeliveryAmount, in the
        // ask_up_to_send format.
        cartState = STATE_EMPTY;
        resetCartViews();
        tvSettlement.setText(String.format(
                AppUtils.getString2(R.string.ask_up_to_send),
                UiUtils.formatTwoDecimals(ServerConfig.shopDeliveryAmount)));
    }

    /**
     * 购物车有商品时的摘要状态
     */
    private void showCartSummary() {
        // Example with a minimum of 20.00: a total of 12.50 gives STATE_BELOW_MIN and shows 7.50
        // still needed. A total of exactly 20.00 is not below the minimum and gives STATE_READY.
        tvSettlement.setTextColor(AppUtils.getColor2(R.color.white));

        if (cartTotal < ServerConfig.shopDeliveryAmount) {
            cartState = STATE_BELOW_MIN;
            double remaining = ServerConfig.shopDeliveryAmount - cartTotal;
            tvSettlement.setBackgroundColor(AppUtils.getColor2(R.color.gwc_empty_settlement));
            tvSettlement.setText(String.format(
                    AppUtils.getString2(R.string.ask_short_up_to_send),
                    UiUtils.formatTwoDecimals(remaining)));
        } else {
            cartState = STATE_READY;
            tvSettlement.setBackgroundColor(AppUtils.getColor2(R.color.mainColor));
            tvSettlement.setText(AppUtils.getString2(R.string.txt_settle_accounts));
        }

        // The icon and visibility swaps run only on the first summary after a reset; the flag then
        // blocks them until resetCartViews sets it again.
        if (needsIconReset) {
            ivGwc.setImageResource(R.mipmap.icon_gwc);
            tvNum.setVisibility(View.VISIBLE);
            tvTotalMoney.setVisibility(View.VISIBLE);
            tvGwcEmpty.setVisibility(View.GONE);
            needsIconReset = false;
        }

        tvNum.setText(String.format(
                AppUtils.getString2(R.string.ask_no_content), cartCount));
        tvTotalMoney.setText(String.format(
                AppUtils.getString2(R.string.ask_total_price),
                UiUtils.formatTwoDecimals(cartTotal)));
    }

    private void showMoreMenu() {
        // The popup and adapter are created on first use and reused; the data and the select
        // listener are set again on every opening.
        if (popupHelper == null) {
            popupHelper = new DropdownPopup();
        }
        if (moreMenuAdapter == null) {
            moreMenuAdapter = new BillTypeAdapter(this);
        }
        moreMenuAdapter.setData(moreMenuItems);
        moreMenuAdapter.notifyDataSetChanged();
        popupHelper.show(this, ivMore, moreMenuAdapter);

        popupHelper.setOnItemSelectListener(new ShopMenuSelectListener(this));
    }

    /***********************
     * 按钮单击方法
     ***********************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ivMore:
                showMoreMenu();
                break;
            case R.id.rlSearch:
                startActivity(new Intent(context, SearchGoodsActivity.class)
                        .putExtra("merchantId", merchantId));
                break;
            case R.id.llGwc:
                // A closed shop blocks the cart page whatever the cart holds; otherwise the page
                // opens only with at least one item.
                if (cartState == STATE_CLOSED) {
                    showToast(AppUtils.getString2(R.string.txt_no_business));
                    return;
                }
                if (cartCount > 0) {
                    Intent cartIntent = new Intent(context, GwcActivity.class);
                    cartIntent.putExtra("merchantId", merchantId);
                    startActivity(cartIntent);
                } else {
                    showToast(AppUtils.getString2(R.string.txt_empty_gwc));
                }
                break;
            case R.id.tvSettlement:
                // Only STATE_READY opens order submission; the other states just show a toast
                // explaining why not.
                if (cartState == STATE_EMPTY) {
                    showToast(AppUtils.getString2(R.string.txt_empty_gwc));
                } else if (cartState == STATE_BELOW_MIN) {
                    showToast(AppUtils.getString2(R.string.txt_send_money_lose));
                } else if (cartState == STATE_READY) {
                    Intent orderIntent = new Intent(context, GoodsOrderSubmitActivity.class);
                    orderIntent.putExtra("merchantId", merchantId);
                    startActivity(orderIntent);
                } else if (cartState == STATE_CLOSED) {
                    showToast(AppUtils.getString2(R.string.txt_no_business));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 页面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops);
        // Binding must come before initViewPager, which touches the bound views.
        ButterKnife.bind(this);
        AppUtils.initStatusBar(this);
        context = this;
        //获取当前商家的id
        merchantId = getIntent().getStringExtra("merchantId");
        initViewPager();
        // 获取当前商家信息
        loadShopInfo();
        //初始化弹框数据
        initCategories();
        //订阅Rxbus
        subscribeEvents();
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions are released here; the null checks cover an activity destroyed before
        // subscribeEvents assigned them.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (cartSubscription != null) {
            cartSubscription.unsubscribe();
        }
    }
}
