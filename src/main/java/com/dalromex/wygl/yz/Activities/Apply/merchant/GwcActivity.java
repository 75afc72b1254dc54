/*
 * Shopping cart for the merchant whose id arrives as the "merchantId" extra. loadCart requests the
 * cart, and showAllCart turns the response into three amounts: the goods total, the payable total
 * with delivery fee, and the minimum order for delivery. refreshTotals compares the goods total
 * with the minimum to set settlementState, and the settlement button reads that state to either
 * show a toast or open order submission. Quantity changes and clearing the cart are each sent to
 * the server with the shared param map. A String-event subscription on RxBus is opened in onCreate
 * and released in onDestroy.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.order.GoodsOrderSubmitActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.AllCartResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ScaleAnimUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.mall.CartAdapter;
import com.dalromex.wygl.yz.adapter.mall.CartItemListener;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;

import java.util.List;

import rx.Subscription;

/**
 * 购物车
 */
public class GwcActivity extends BaseTwoActivity implements View.OnClickListener, CartItemListener {

    private TextView businessNameText, totalMoneyText, totalGoodsMoneyText, upToSendMoneyText, deliveryMoneyText, settlementButton;
    private ListViewForScrollView cartListView;
    CartAdapter cartAdapter;
    /**
     * refreshSettlement switches to the empty layout when this is zero or below.
     */
    int cartItemCount;
    Context context;
    /**
     * Goods total plus delivery fee; it keeps its old value, 0.00 at first, when the response has
     * no delivery fee.
     */
    double payableAmount = 0.00;
    double cartAmount = 0.00;
    private String merchantId;
    /**
     * Minimum goods total needed before checkout; refreshTotals compares cartAmount against it.
     */
    private double minimumAmount;
    List<AllCartResponse.ResultBean.ApsCartsBean> cartItems;
    private Subscription cartSubscription;
    private String json;
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int stateFour = 4;
    private final int stateFive = 5;
    /**
     * Three values are used: stateThree means an empty cart, stateFour means below the minimum,
     * and stateFive means ready. Starting at stateFour makes a tap before the cart loads show the
     * below-minimum toast.
     */
    private int settlementState = stateFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gwc);
        context = this;
        merchantId = getIntent().getStringExtra("merchantId");
        initView();
        loadCart();
        subscribeCartUpdates();
    }

    private void initView() {
        setTitleText(AppUtils.getString2(R.string.txt_gwc));
        functionButton.setText(AppUtils.getString2(R.string.txt_clear));
        functionButton.setVisibility(View.VISIBLE);
        functionButton.setOnClickListener(this);
        businessNameText = (TextView) findViewById(R.id.tvBusinessName);
        totalGoodsMoneyText = (TextView) findViewById(R.id.tvTotalGoodsMoney);
        totalMoneyText = (TextView) findViewById(R.id.tvTotalMoney);
        upToSendMoneyText = (TextView) findViewById(R.id.tvUpToSendMoney);
        deliveryMoneyText = (TextView) findViewById(R.id.tvDeliveryMoney);
        settlementButton = (TextView) findViewById(R.id.tvSettlement);
        cartListView = (ListViewForScrollView) findViewById(R.id.listView);
        cartAdapter = new CartAdapter();
        cartAdapter.setCartItemListener(this);
        cartListView.setAdapter(cartAdapter);
        settlementButton.setOnClickListener(this);
    }

    private void loadCart() {
        param.put("merchantId", merchantId);
        json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getAllCartUrl, json, false, false, new GwcAllCartCallback(this));
    }

    void showAllCart(AllCartResponse.ResultBean result) {
        // A null or empty amount leaves cartAmount as it was, so an earlier value carries over.
        if (result.getCartAmount() != null && !result.getCartAmount().equals("")) {
            cartAmount = UiUtils.parseDoubleSafe(result.getCartAmount());
        }
        if (result.getDeliveryFee() != null && !result.getDeliveryFee().equals("")) {
            // Uses the cartAmount just updated above; for example, cart "30" and fee "5" give a
            // payable amount of 35.0.
            payableAmount = cartAmount + UiUtils.parseDoubleSafe(result.getDeliveryFee());
        }
        businessNameText.setText(ServerConfig.shopName);
        upToSendMoneyText.setText(String.format(AppUtils.getString2(R.string.ask_gwc_up_send), UiUtils.formatTwoDecimalString(result.getDeliveryAmount())));
        deliveryMoneyText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(result.getDeliveryFee())));
        // Must be set before refreshTotals, which compares cartAmount against this minimum.
        minimumAmount = UiUtils.parseDoubleSafe(result.getDeliveryAmount());
        refreshTotals();
    }

    private void subscribeCartUpdates() {
        // Every String posted on the bus goes to GwcEventListener with this activity; the
        // subscription is kept so onDestroy can end it.
        cartSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new GwcEventListener(this));
    }

    @Override
    public void onDecrease(int position) {
        AllCartResponse.ResultBean.ApsCartsBean item = (AllCartResponse.ResultBean.ApsCartsBean) cartAdapter.getItem(position);
        // Sends the current quantity minus one with action 1; for example, quantity "3" is sent as
        // 2.
        updateCartQuantity(position, UiUtils.parseIntOrZero(item.getQuantity()) - 1, item, 1);
    }

    @Override
    public void onIncrease(int position) {
        AllCartResponse.ResultBean.ApsCartsBean item = (AllCartResponse.ResultBean.ApsCartsBean) cartAdapter.getItem(position);
        int goodsCount = UiUtils.parseIntOrZero(item.getQuantity());
        // Increase is refused once the quantity reaches getRemainCartNum. For example, remain 2
        // and quantity 2 shows the limit toast, which quotes getSinglePersonNum rather than the
        // remaining count.
        if (goodsCount >= item.getRemainCartNum()) {
            ToastUtils.showToast(context, "限购" + item.getSinglePersonNum() + "份");
        } else {
            updateCartQuantity(position, goodsCount + 1, item, 2);
        }
    }

    /**
     * param is shared across requests, so merchantId and any keys put earlier stay in the JSON.
     * The id, goodsId and quantity (sent as a string) overwrite their previous values. The
     * callback receives the item, the action code and the requested count.
     */
    private void updateCartQuantity(int position, int cartItemCount, AllCartResponse.ResultBean.ApsCartsBean item, int action) {
        param.put("id", item.getId());
        param.put("merchantId", merchantId);
        param.put("goodsId", item.getGoodsId());
        param.put("quantity", cartItemCount + "");
        json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.saveCartUrl, json, false, false, new CartUpdateCallback(this, item, action, cartItemCount));
    }

    /**
     * The cart is cleared only through ClearCartConfirmListener on the positive button; cancel has
     * no listener.
     */
    private void showClearCartDialog() {
        ClearCartConfirmListener listener = new ClearCartConfirmListener(this);
        MyDialogBuilder mDialogBuilder = new MyDialogBuilder(this);
        mDialogBuilder.setMessage(AppUtils.getString2(R.string.txt_is_clear_gwc));
        mDialogBuilder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        mDialogBuilder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), listener);
        Dialog dialog = mDialogBuilder.create(2, 2);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Chooses between the empty layout and the totals layout; in the non-empty case the total text
     * briefly scales from 1 to 1.2 and back.
     */
    final void refreshSettlement() {
        if (cartItemCount <= 0) {
            showEmptySettlement();
        } else {
            showSettlementReady();
            ScaleAnimUtils.scaleView(totalMoneyText, new float[]{1f, 1.2f, 1f}, 200);
        }
    }

    /**
     * Resets cartAmount to 0.00, so a later refreshTotals compares from zero. The button shows the
     * minimum with one decimal, for example 20 shown as 20.0.
     */
    final void showEmptySettlement() {
        settlementState = stateThree;
        totalMoneyText.setVisibility(View.GONE);
        settlementButton.setBackgroundColor(AppUtils.getColor2(R.color.gwc_empty_settlement));
        settlementButton.setTextColor(AppUtils.getColor2(R.color.gwc_empty_settlement_tv));
        settlementButton.setText(String.format(AppUtils.getString2(R.string.ask_up_to_send), UiUtils.formatOneDecimal(minimumAmount)));
        cartAmount = 0.00;
        totalGoodsMoneyText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(cartAmount)));
    }

    private void showSettlementReady() {
        settlementButton.setTextColor(AppUtils.getColor2(R.color.white));
        refreshTotals();
    }

    /**
     * A goods total below the minimum sets stateFour and shows the shortfall; for example, minimum
     * 20 and cart 15 show 5.00. A total equal to the minimum counts as reached and sets stateFive.
     */
    private void refreshTotals() {
        totalMoneyText.setVisibility(View.VISIBLE);
        totalGoodsMoneyText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(cartAmount)));
        totalMoneyText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(payableAmount)));
        if (cartAmount < minimumAmount) {
            settlementState = stateFour;
            double diff = minimumAmount - cartAmount;
            settlementButton.setBackgroundColor(AppUtils.getColor2(R.color.gwc_empty_settlement));
            settlementButton.setText(String.format(AppUtils.getString2(R.string.ask_short_up_to_send), UiUtils.formatTwoDecimals(diff)));
        } else {
            settlementState = stateFive;
            settlementButton.setBackgroundColor(AppUtils.getColor2(R.color.mainColor));
            settlementButton.setText(AppUtils.getString2(R.string.txt_settle_accounts));
        }
    }

    /**
     * Sends only merchantId, which removes every cart item for this merchant; ClearCartCallback
     * receives this activity.
     */
    final void clearCart() {
        param.put("merchantId", merchantId);
        json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.delCartsUrl, json, false, false, new ClearCartCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.functionBtn:
                showClearCartDialog();
                break;
            case R.id.tvSettlement:
                // Only stateFive, or any state other than three and four, opens order submission
                // for this merchant.
                if (settlementState == stateThree) {
                    showToast(AppUtils.getString2(R.string.txt_empty_gwc));
                } else if (settlementState == stateFour) {
                    showToast(AppUtils.getString2(R.string.txt_send_money_lose));
                } else {
                    Intent intent = new Intent(context, GoodsOrderSubmitActivity.class);
                    intent.putExtra("merchantId", merchantId);
                    startActivity(intent);
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching this destroyed activity; the null check
        // covers a subscription that was never created.
        if (cartSubscription != null) {
            cartSubscription.unsubscribe();
        }
    }
}
