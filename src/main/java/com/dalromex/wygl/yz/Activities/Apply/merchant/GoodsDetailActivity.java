/*
 * Shows one goods item with its cart quantity and a cart bar, and keeps the cart in step with the
 * server. onCreate reads the goods, merchant and limit extras, wires up the click listeners,
 * requests the goods detail and subscribes to RxBus strings. bindGoodsDetail fills the page; when
 * ServerConfig.shopBusinessStatus is "1" it also fills the cart state, and any other value shows
 * the closed state. Add and reduce change goodsQuantity, post it with an action code and lock
 * further taps until refreshCartView runs. settlementState, set by the cart views, decides what
 * the settle button and the cart icon do.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ScaleAnimUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Activities.Apply.order.GoodsOrderSubmitActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.GoodsDetailResponse;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

public class GoodsDetailActivity extends BaseTwoActivity implements View.OnClickListener {
    /**
     * The RxBus subscription opened in subscribeEvents and released in onDestroy.
     */
    private rx.Subscription subscription;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivGoodsPhoto)
    ImageView ivGoodsPhoto;
    @BindView(R.id.tvGoodName)
    TextView tvGoodName;
    @BindView(R.id.tvSalesNum)
    TextView tvSalesNum;
    @BindView(R.id.tvGoodIntroduce)
    TextView tvGoodIntroduce;
    @BindView(R.id.tvGoodPrice)
    TextView tvGoodPrice;
    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ivGwc)
    ImageView ivGwc;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llMyGwc)
    LinearLayout llMyGwc;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvGwcEmpty)
    TextView tvGwcEmpty;
    @BindView(R.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R.id.tvDistribution)
    TextView tvDistribution;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llAddReduce)
    LinearLayout llAddReduce;
    Context activity;
    private String goodsId;
    private String merchantId;
    private boolean emptyCartShown = true;
    private boolean reduceVisible = true;
    /**
     * The cap the add button checks against; it comes from the intent extra "limit" and defaults
     * to 30.
     */
    private int purchaseLimit;
    /**
     * The count shown in the limit toast; it comes from the intent extra "singlePersonNum" and
     * defaults to 0.
     */
    private int perPersonLimit;
    /**
     * Ignores further add or reduce taps while a cart update is running; only refreshCartView sets
     * it back to true.
     */
    boolean canClick = true;
    /**
     * The item count across the whole cart, taken from the bean's total cart quantity; it chooses
     * between the empty and the filled cart view.
     */
    int cartCount;
    double totalAmount;
    /**
     * This item's quantity in the cart. Each update sends it as an absolute value, not as a step.
     */
    int goodsQuantity;
    GoodsDetailResponse.ResultBean goodsBean;
    /**
     * settlementState holds one of these four values, and the settle and cart taps choose their
     * response from it.
     */
    private final int stateEmpty = 1;
    private final int stateShortOfMinimum = 2;
    private final int stateReadyToSettle = 3;
    private final int stateClosed = 6;
    /**
     * Action codes passed to GoodsCartSaveCallback, so it knows which way the quantity changed.
     */
    private final int actionReduce = 4;
    private final int actionAdd = 5;
    private int settlementState = stateEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        setHeaderVisible(false);
        activity = this;
        goodsId = getIntent().getStringExtra("goodsId");
        merchantId = getIntent().getStringExtra("merchantId");
        purchaseLimit = getIntent().getIntExtra("limit", 30);
        perPersonLimit = getIntent().getIntExtra("singlePersonNum", 0);
        setClickListeners();
        loadGoodsDetail();
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Every String posted on RxBus goes to GoodsDetailEventListener until onDestroy
        // unsubscribes.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new GoodsDetailEventListener(this));
    }

    final void loadGoodsDetail() {
        param.put("goodsId", goodsId);
        titleString = new Gson().toJson(param);
        // GoodsDetailCallback receives the goods-detail reply for the goods id written into param.
        NetworkApi.postJsonWithDialog((Activity) activity, ServerConfig.getGoodsUrl, titleString, false, false, new GoodsDetailCallback(this));
    }

    void bindGoodsDetail(GoodsDetailResponse.ResultBean bean) {
        GlideImageLoader2.loadSpxqImage(ivGoodsPhoto, bean.getGoodPic());
        tvGoodIntroduce.setText(bean.getDescription());
        tvGoodName.setText(bean.getName());
        tvSalesNum.setText(String.format(AppUtils.getString2(R.string.ask_sales_num), bean.getMonthOrder()));
        tvGoodPrice.setText(String.format(AppUtils.getString2(R.string.ask_price), UiUtils.formatTwoDecimalString(bean.getPrice())));

        // cartCount is replaced only when the total is present and non-empty; otherwise it keeps
        // its earlier value, which is 0 on the first load.
        if (bean.getTotalCartQuantity() != null && !bean.getTotalCartQuantity().equals("")) {
            cartCount = UiUtils.parseIntOrZero(bean.getTotalCartQuantity());
        }

        // Only status "1" (open) shows the add and reduce buttons; any other value shows the shop
        // as closed.
        if (ServerConfig.shopBusinessStatus.equals("1")) {
            llAddReduce.setVisibility(View.VISIBLE);
            bindCartState(bean);
        } else {
            llAddReduce.setVisibility(View.GONE);
            showClosedState();
        }
    }

    private void showClosedState() {
        settlementState = stateClosed;
        resetToEmptyView();
        tvSettlement.setText("打烊啦");
    }

    /**
     * Fills goodsQuantity and totalAmount from the bean, again only when those fields are
     * non-empty. It then picks the empty or the filled cart view from cartCount.
     */
    private void bindCartState(GoodsDetailResponse.ResultBean bean) {
        if (bean.getCartQuantity() != null && !bean.getCartQuantity().equals("")) {
            goodsQuantity = UiUtils.parseIntOrZero(bean.getCartQuantity());
            if (goodsQuantity > 0) {
                tvOrderNum.setText(String.format(AppUtils.getString2(R.string.ask_no_content), goodsQuantity));
                ivReduce.setVisibility(View.VISIBLE);
            }
        }
        if (bean.getTotalCartAmount() != null && !bean.getTotalCartAmount().equals("")) {
            totalAmount = UiUtils.parseDoubleSafe(bean.getTotalCartAmount());
        }

        if (cartCount < 1) {
            showEmptyCart();
        } else {
            showCartView();
            // The delivery-fee line appears only for a fee above 0; resetToEmptyView is what hides
            // it again.
            if (bean.getDeliveryFee() != null && !bean.getDeliveryFee().equals("")) {
                double deliveryFeeValue = UiUtils.parseDoubleSafe(bean.getDeliveryFee());
                if (deliveryFeeValue > 0) {
                    tvDistribution.setVisibility(View.VISIBLE);
                    tvDistribution.setText(String.format(AppUtils.getString2(R.string.ask_other_need_delivery_money), UiUtils.formatTwoDecimals(deliveryFeeValue)));
                }
            }
        }
    }

    private void setClickListeners() {
        tvSettlement.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        llMyGwc.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReduce:
                // The first tap clears canClick and starts the update; later taps do nothing until
                // refreshCartView runs.
                if (canClick) {
                    canClick = false;
                    decreaseQuantity();
                }
                break;
            case R.id.ivAdd:
                // The cap is checked before the tap lock: with a limit of 30 and a quantity of 30,
                // the toast shows and no request is sent.
                if (goodsQuantity >= purchaseLimit) {
                    ToastUtils.showToast(activity, "限购" + perPersonLimit + "份");
                    return;
                }
                if (canClick) {
                    canClick = false;
                    increaseQuantity();
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llMyGwc:
                // A closed shop takes priority over the cart contents; otherwise the cart screen
                // opens only when cartCount is above 0.
                if (settlementState == stateClosed) {
                    showToast(AppUtils.getString2(R.string.txt_no_business));
                } else {
                    if (cartCount > 0) {
                        Intent i = new Intent(activity, GwcActivity.class);
                        i.putExtra("merchantId", goodsBean.getMerchantId());
                        startActivity(i);
                    } else {
                        showToast(AppUtils.getString2(R.string.txt_empty_gwc));
                    }
                }
                break;
            case R.id.tvSettlement:
                // The response follows the state set by showEmptyCart, showCartView or
                // showClosedState; only stateReadyToSettle opens the order submit screen.
                if (settlementState == stateEmpty) {
                    showToast(AppUtils.getString2(R.string.txt_empty_gwc));
                } else if (settlementState == stateShortOfMinimum) {
                    showToast(AppUtils.getString2(R.string.txt_send_money_lose));
                } else if (settlementState == stateReadyToSettle) {
                    Intent i = new Intent(activity, GoodsOrderSubmitActivity.class);
                    i.putExtra("merchantId", goodsBean.getMerchantId());
                    startActivity(i);
                } else if (settlementState == stateClosed) {
                    showToast(AppUtils.getString2(R.string.txt_no_business));
                }
                break;
        }
    }

    private void increaseQuantity() {
        // The quantity changes locally first, so the request carries the new value: 2 becomes 3,
        // and "3" is sent.
        goodsQuantity++;
        updateCart(actionAdd);
    }

    private void decreaseQuantity() {
        // At 0 no request is sent, so the quantity never goes below 0.
        if (goodsQuantity > 0) {
            goodsQuantity--;
            updateCart(actionReduce);
        }
    }

    private void updateCart(int action) {
        // Writes the cart id, the merchant id from the intent, the goods id and the new quantity
        // into the inherited param map, overwriting the goodsId put there by loadGoodsDetail.
        param.put("id", goodsBean.getCartId());
        param.put("merchantId", merchantId);
        param.put("goodsId", goodsBean.getId());
        param.put("quantity", goodsQuantity + "");
        titleString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) activity, ServerConfig.saveCartUrl, titleString, false, false, new GoodsCartSaveCallback(this, action));
    }

    /**
     * reduceVisible is true while the reduce button and count are hidden. The views are shown only
     * when the quantity goes from 0 to a positive value, and hidden again at 0 or below.
     */
    final void updateQuantityView() {
        if (goodsQuantity <= 0) {
            ivReduce.setVisibility(View.GONE);
            tvOrderNum.setVisibility(View.GONE);
            reduceVisible = true;
        } else {
            if (reduceVisible) {
                ivReduce.setVisibility(View.VISIBLE);
                tvOrderNum.setVisibility(View.VISIBLE);
                reduceVisible = false;
            }
            tvOrderNum.setText(String.format(AppUtils.getString2(R.string.ask_no_content), goodsQuantity));
        }
    }

    /**
     * Redraws the cart bar from cartCount, pulses the cart icon and count to 1.2 scale and back
     * over a duration of 200, then allows add and reduce taps again.
     */
    final void refreshCartView() {
        if (cartCount < 1) {
            showEmptyCart();
        } else {
            showCartView();
            ScaleAnimUtils.scaleView(ivGwc, new float[]{1.0F, 1.2F, 1.0F}, 200);
            ScaleAnimUtils.scaleView(tvNum, new float[]{1.0F, 1.2F, 1.0F}, 200);

        }
        canClick = true;
    }

    /**
     * Reads the goodsBean field rather than a parameter, so goodsBean must be non-null before this
     * runs. The settle button shows the minimum delivery amount.
     */
    final void showEmptyCart() {
        settlementState = stateEmpty;
        resetToEmptyView();
        tvSettlement.setText(String.format(AppUtils.getString2(R.string.ask_up_to_send), UiUtils.formatTwoDecimalString(goodsBean.getDeliveryAmount())));
    }

    private void resetToEmptyView() {
        // Marks the cart as showing its empty look, so showCartView swaps the views back only once
        // per change.
        emptyCartShown = true;
        tvNum.setVisibility(View.GONE);
        ivGwc.setImageResource(R.mipmap.icon_gwck);
        tvTotalMoney.setVisibility(View.GONE);
        tvGwcEmpty.setVisibility(View.VISIBLE);
        tvDistribution.setVisibility(View.GONE);
        tvSettlement.setBackgroundColor(AppUtils.getColor2(R.color.gwc_empty_settlement));
        tvSettlement.setTextColor(AppUtils.getColor2(R.color.gwc_empty_settlement_tv));
    }

    /**
     * Example: a delivery amount of 20 with a total of 12.5 gives stateShortOfMinimum and a
     * shortfall of 7.5; a total of 20 or more gives stateReadyToSettle.
     */
    private void showCartView() {
        tvSettlement.setTextColor(AppUtils.getColor2(R.color.white));
        // Both the threshold and the shortfall use the bean's delivery amount.
        double deliveryAmount = UiUtils.parseDoubleSafe(goodsBean.getDeliveryAmount());
        if (totalAmount < deliveryAmount) {
            settlementState = stateShortOfMinimum;
            double shortAmount = deliveryAmount - totalAmount;
            tvSettlement.setBackgroundColor(AppUtils.getColor2(R.color.gwc_empty_settlement));
            tvSettlement.setText(String.format(AppUtils.getString2(R.string.ask_short_up_to_send), UiUtils.formatTwoDecimals(shortAmount)));
        } else {
            settlementState = stateReadyToSettle;
            tvSettlement.setBackgroundColor(AppUtils.getColor2(R.color.mainColor));
            tvSettlement.setText(AppUtils.getString2(R.string.txt_settle_accounts));
        }
        if (emptyCartShown) {
            ivGwc.setImageResource(R.mipmap.icon_gwc);
            tvNum.setVisibility(View.VISIBLE);
            tvTotalMoney.setVisibility(View.VISIBLE);
            tvGwcEmpty.setVisibility(View.GONE);
            emptyCartShown = false;
        }
        // The count and total are rewritten on every call, even when the views were already
        // visible.
        tvNum.setText(String.format(AppUtils.getString2(R.string.ask_no_content), cartCount));
        tvTotalMoney.setText(String.format(AppUtils.getString2(R.string.ask_total_price), UiUtils.formatTwoDecimals(totalAmount)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so the listener gets no events after the activity is
        // destroyed.
        if (subscription != null) subscription.unsubscribe();
    }
}
