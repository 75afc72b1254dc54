/*
 * Shows one local-service order and the actions the user may take on it. onCreate binds the views,
 * wires every tappable view to onClick, subscribes OrderEventListener to String events on the
 * default RxBus, loads the refund time window, and then schedules OrderRefreshRunnable one second
 * later. requestGoodsOrder posts the order id and region id with OrderDetailCallback as the
 * handler. bindOrderDetail fills the text fields and leaves coupon and status-driven visibility to
 * bindCouponInfo and bindStatusViews. The orderDetail field is shared with the click handlers,
 * several of which do nothing while it is null; the RxBus subscription ends in onDestroy, and
 * coming back from the coupon screen triggers a reload from onResume.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Activities.Apply.CouponCodeActivity;
import com.dalromex.wygl.yz.Activities.Apply.RefundCancelDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.RefundDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.ApplyRefundActivity;
import com.dalromex.wygl.yz.Activities.Apply.order.CustomerServiceActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceDetailNewActivity;
import com.dalromex.wygl.yz.Activities.Contacts.LifeServiceStoreActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.dialog.CommonDialogBuilder;
import com.dalromex.wygl.yz.dialog.ConfirmDialog;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;
import com.dalromex.wygl.yz.widget.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ServiceOrderDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivService)
    ImageView ivService;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivMall)
    RoundedImageView ivMall;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.tvServiceAddress)
    TextView tvServiceAddress;
    @BindView(R.id.tvAppointmentTime)
    TextView tvAppointmentTime;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvMallName)
    TextView tvMallName;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvCouponName)
    TextView tvCouponName;
    @BindView(R.id.tvFullReduction)
    TextView tvFullReduction;
    @BindView(R.id.tvVouchersTwo)
    TextView tvVouchersTwo;
    @BindView(R.id.tvDeliveryMoney)
    TextView tvDeliveryMoney;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvTakeOrderTime)
    TextView tvTakeOrderTime;
    @BindView(R.id.tvPaymentTime)
    TextView tvPaymentTime;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvReplayState)
    TextView tvReplayState;
    @BindView(R.id.ivEvaluation)
    ImageView ivEvaluation;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.viewEvaluation)
    View viewEvaluation;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.llEvaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.llGoodsDetail)
    LinearLayout llGoodsDetail;
    @BindView(R.id.listViewGoods)
    ListViewForScrollView listViewGoods;
    @BindView(R.id.llUseCoupon)
    LinearLayout llUseCoupon;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    /**
     * Set to this in onCreate; it is cast to Activity for the network calls and used as the
     * Context for intents and dialogs.
     */
    Context context;
    /**
     * Order read by onClick; the llGoMall, ivTel, tvApplyRefund, btnRight and llUseCoupon branches
     * skip while it is null.
     */
    OrderDetailResponse.ResultBean orderDetail;
    @BindView(R.id.tvApplyRefund)
    TextView tvApplyRefund;
    @BindView(R.id.ivTel)
    ImageView ivTel;
    @BindView(R.id.rlServiceGoods)
    RelativeLayout rlServiceGoods;

    @BindView(R.id.rlDeliver)
    RelativeLayout rlDeliver;
    @BindView(R.id.llGoMall)
    LinearLayout llGoMall;
    @BindView(R.id.rlRefundDetail)
    RelativeLayout rlRefundDetail;
    /**
     * Comes from the intent extra "id". It is sent as goodsOrderId and orderId in requests and
     * handed to the refund and evaluation screens.
     */
    private String orderId;
    /**
     * Length of the refund window in milliseconds, computed by loadTimeoutConfig. It stays 0 until
     * that method has run.
     */
    private int timeoutMillis = 0;
    /**
     * The same window in hours, kept as text for the ConfirmDialog shown when a refund is
     * requested too early.
     */
    private String timeoutHours;
    /**
     * Cleared once an evaluation result comes back, so that tapping llEvaluation again does not
     * reopen the evaluation screen.
     */
    private boolean canEvaluate = true;
    /**
     * Kept so that onDestroy can unsubscribe OrderEventListener.
     */
    private Subscription subscription;
    /**
     * Line items from the last bound order. They are passed to CouponCodeActivity as a Parcelable
     * list.
     */
    private List<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean> goodsOrderDetails;
    /**
     * Goods id of the first line item; it is null until bindOrderDetail has run.
     */
    private String goodsId;
    /**
     * Set when the coupon screen is opened; onResume consumes it to reload the order once.
     */
    private boolean needRefreshOnResume;


    /**
     * 绑定订单详情数据
     */
    void bindOrderDetail(OrderDetailResponse.ResultBean orderDetailBean) {

        // The first line item supplies the shown price and the goods id, so the list must hold at
        // least one entry; get(0) throws on an empty list.
        goodsOrderDetails = orderDetailBean.getGoodsOrderDetails();
        String goodsPrice = orderDetailBean.getGoodsOrderDetails().get(0).getGoodsPrice();
        // The numeric status drives the branches below. Status 9 skips the coupon binding, because
        // bindStatusViews hides llCoupon in that state.
        int status = UiUtils.parseIntOrZero(orderDetailBean.getStatus());
        if (status != 9) {
            bindCouponInfo(goodsOrderDetails, goodsPrice);
        }
        bindStatusViews(orderDetailBean);
        goodsId = goodsOrderDetails.get(0).getGoodsId();
        GlideImageLoader2.loadStoreImageHalfAlpha(ivMall, orderDetailBean.getGoodsPic());
        tvName.setText(orderDetailBean.getGoodsName());
        tvNotice.setText(orderDetailBean.getGoodsDescription());
        tvPrice.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(goodsPrice)));
        tvServiceAddress.setText(orderDetailBean.getReceiverAddress());
        tvAppointmentTime.setText(DateUtils2.formatDate(orderDetailBean.getAppointmentTime()));
        tvNote.setText(orderDetailBean.getRemark());
        tvMallName.setText(orderDetailBean.getMerchantName());
        tvGoodsName.setText(orderDetailBean.getGoodsName());
        // The count is the number of line items, not a quantity field; for example, three detail
        // entries show 3.
        tvGoodsNum.setText(String.format(AppUtils.getString2(R.string.ask_order_num), orderDetailBean.getGoodsOrderDetails().size()));
        tvGoodsPrice.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(goodsPrice)));
        tvFullReduction.setText(String.format(AppUtils.getString2(R.string.ask_reduce_money), UiUtils.formatTwoDecimalString(orderDetailBean.getShopYouHuiMoney())));
        tvVouchersTwo.setText(String.format(AppUtils.getString2(R.string.ask_reduce_money), UiUtils.formatTwoDecimalString(orderDetailBean.getYouHuiDiKouMoney())));
        tvTotalMoney.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(orderDetailBean.getShiShouMoney())));
        tvOrderId.setText(orderDetailBean.getOrderNo());
        tvTakeOrderTime.setText(DateUtils2.formatDate(orderDetailBean.getCreateTime()));
        // cancelType stays 0 when the field is null or empty, so only a real "2" opens the payment
        // fields for status 9.
        int cancelType = 0;
        if (orderDetailBean.getCancelType() != null && !orderDetailBean.getCancelType().equals("")) {
            cancelType = UiUtils.parseIntOrZero(orderDetailBean.getCancelType());
        }
        // Payment time and method are shown only for status 4 to 8, or for status 9 with
        // cancelType 2. Status 3, or status 9 with cancelType 1, leaves both fields untouched.
        if ((status > 3 && status < 9) || (status == 9 && cancelType == 2)) {
            tvPaymentTime.setText(DateUtils2.formatDate(orderDetailBean.getPayTime()));
            String s = orderDetailBean.getPayWag();
            if (s != null) {
                // A null pay code, or one other than "1", "2" or "3", leaves tvPayWay as it was.
                switch (s) {
                    case "1"://1：在线支付
                        tvPayWay.setText(AppUtils.getString2(R.string.txt_online_payment));
                        break;
                    case "2"://2：余额支付
                        tvPayWay.setText(AppUtils.getString2(R.string.txt_balance_payment));
                        break;
                    case "3"://3：货到付款
                        tvPayWay.setText(AppUtils.getString2(R.string.txt_offline_payment));
                        break;
                }
            }

        }
        //“1”有退款
        if (orderDetailBean.getIsRefunds().equals("1")) {
            // The row is only ever made visible here; any other value leaves its current
            // visibility unchanged.
            rlRefundDetail.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 绑定优惠券信息
     */
    private void bindCouponInfo(List<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean> goodsOrderDetails, String goodsPrice) {
        // Counts the line items whose isUsed is exactly "1"; a null or other value counts as
        // unused.
        int usedCount = 0;
        boolean hasUsed = false;
        for (OrderDetailResponse.ResultBean.GoodsOrderDetailsBean goodsOrder : goodsOrderDetails) {
            String isUsed = goodsOrder.getIsUsed();
            if (isUsed != null && isUsed.equals("1")) {
                usedCount++;
                hasUsed = true;
            }
        }
        // For example, three items with isUsed "1", "0" and "1" show a used count of 2.
        tvCouponNum.setText(String.format(AppUtils.getString2(R.string.ask_use_coupon_num), usedCount));
        double price = UiUtils.parseDoubleSafe(goodsPrice);
        /**
         * 优惠券逻辑: 价格不为0时才执行逻辑.
         * 例:0元优惠券.
         */
        if (price != 0) {
            // For a price of "25" with at least one used item, the refund link becomes VISIBLE;
            // with none used it becomes GONE. A price that parses to 0 leaves its visibility
            // unchanged.
            if (hasUsed) {
                tvApplyRefund.setVisibility(View.VISIBLE);
            } else {
                tvApplyRefund.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据订单状态显示相应界面
     */
    private void bindStatusViews(OrderDetailResponse.ResultBean orderDetailBean) {
        String orderStatus = orderDetailBean.getStatus();
        // A null or empty status leaves every view in this method unchanged.
        if (orderStatus != null && !orderStatus.equals("")) {
            int status = UiUtils.parseIntOrZero(orderStatus);
            // The customer-service icon appears only from status 4 upward; it is never hidden
            // here.
            if (status >= 4) {
                ivService.setVisibility(View.VISIBLE);
            }
            // Status 1 to 3 shows the bottom buttons (cancel and btnRight). Status 8 shows the
            // evaluation row, and 9 hides both the bottom bar and the coupon block. Every other
            // value, such as 0, 4 to 7 or 10, hides the bottom bar and shows the coupon block.
            switch (status) {
                case 1:
                case 2:
                case 3:
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    llBottom.setVisibility(View.GONE);
                    llEvaluation.setVisibility(View.VISIBLE);
                    // A reply status other than "1" or "2" leaves the evaluation row as the layout
                    // defines it.
                    String replayStatus = orderDetailBean.getReplayStatus();
                    /*  回复状态 :1 可点击去评价  2已评价，不可点击
                     */
                    if (replayStatus != null && replayStatus.equals("1")) {
                        llEvaluation.setClickable(true);
                        tvReplayState.setText(AppUtils.getString2(R.string.txt_go_evaluate));
                        ivEvaluation.setVisibility(View.VISIBLE);
                    } else if (replayStatus != null && replayStatus.equals("2")) {
                        llEvaluation.setClickable(false);
                        tvReplayState.setText(AppUtils.getString2(R.string.txt_have_evaluate));
                        tvReplayState.setTextColor(AppUtils.getColor2(R.color.color888));
                        viewEvaluation.setVisibility(View.VISIBLE);
                        // One integer star value drives both the star bar and the one-decimal
                        // grade text, so the two always agree.
                        int grade = UiUtils.parseIntValue(orderDetailBean.getServiceCommentStar());
                        starBar.setStarMark(grade);
                        tvGrade.setText(UiUtils.formatOneDecimal(grade));
                    }
                    break;
                case 9:
                    llBottom.setVisibility(View.GONE);
                    llCoupon.setVisibility(View.GONE);
                    break;
                default:
                    llBottom.setVisibility(View.GONE);
                    llCoupon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 加载可申请退款时间
     */
    private void loadTimeoutConfig() {
        // The limit is stored in hours; an empty value falls back to 48 hours.
        String configTimeout = UserPrefs.getRefundLimit();
        if (!configTimeout.equals("")) {
            // The stored value must be a plain integer string, or parseInt throws. For example,
            // "24" gives 24 * 1000 * 3600 = 86,400,000 ms. The product is an int, which holds up
            // to 596 hours.
            timeoutMillis = Integer.parseInt(configTimeout) * 1000 * 3600;
            timeoutHours = configTimeout;
        } else {
            // 48 hours equals 172,800,000 ms.
            timeoutMillis = 48 * 1000 * 3600;
            timeoutHours = "48";
        }
    }

    /**
     * 注册RxBus订阅者
     */
    private void subscribeEvents() {
        // Every String posted to the default RxBus reaches OrderEventListener, which holds this
        // activity. The handle is stored so that onDestroy can end it.
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new OrderEventListener(this));
    }

    /**
     * 注册点击监听器
     */
    private void bindClickListeners() {
        // Every view registered here is handled by the switch in onClick.
        ivBack.setOnClickListener(this);
        // The service-goods block is shown on every screen, whatever the order state.
        rlServiceGoods.setVisibility(View.VISIBLE);
        llGoodsDetail.setOnClickListener(this);
        llGoMall.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        tvApplyRefund.setOnClickListener(this);
        ivTel.setOnClickListener(this);
        ivService.setOnClickListener(this);
        rlRefundDetail.setOnClickListener(this);
        llEvaluation.setOnClickListener(this);
        llUseCoupon.setOnClickListener(this);
    }

    /**
     * 获取订单详细信息
     */
    final void requestGoodsOrder() {
        // The request body is the JSON form of param, holding goodsOrderId and regionId.
        param.put("goodsOrderId", orderId);
        param.put("regionId", UserPrefs.getRegionId());
        actionName = new Gson().toJson(param);
        // The callback, not this method, is expected to fill orderDetail; click handlers using
        // orderDetail do nothing until it has done so.
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getOrderDetailUrl, actionName, false, false, new OrderDetailCallback(this));
    }

    private void calcAmount() {
        // The amount string is parsed as a double and truncated toward zero; for example, "12.9"
        // gives 12.
        int amount  = (int) UiUtils.parseDoubleSafe(orderDetail.getAmount());
    }

    /**
     * 取消订单请求
     */
    private void cancelOrder() {
        // Posts orderId under "orderId" to cancelOrderUrl, and CancelOrderCallback handles the
        // reply. btnLeft calls this without any confirmation step.
        param.put("orderId", orderId);
        actionName = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.cancelOrderUrl, actionName, false, false, new CancelOrderCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in the llEvaluation branch. Any
        // result code is accepted, as long as a data intent is present.
        if (requestCode == 1 && data != null) {
            // Disables further evaluation from this screen, together with the row's clickability
            // set below.
            canEvaluate = false;
            // A missing "grade" extra shows 0 stars.
            int grade = data.getIntExtra("grade", 0);
            llEvaluation.setClickable(false);
            tvReplayState.setText(AppUtils.getString2(R.string.txt_have_evaluate));
            viewEvaluation.setVisibility(View.VISIBLE);
            ivEvaluation.setVisibility(View.GONE);
            tvGrade.setText(String.format(AppUtils.getString2(R.string.ask_no_content), grade));
            starBar.setStarMark(grade);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGoMall://进入商家
                if (orderDetail != null)
                    startActivity(new Intent(context, LifeServiceStoreActivity.class).putExtra("merchantId",orderDetail.getMerchantId()));
                break;
            case R.id.rlRefundDetail://退款详情
                // A cancelled order (status "9") opens the cancellation refund detail; every other
                // status opens the ordinary refund detail.
                if (orderDetail.getStatus().equals("9")) {
                    startActivity(new Intent(context, RefundCancelDetailActivity.class).putExtra("orderId", orderId));
                } else {
                    startActivity(new Intent(context, RefundDetailActivity.class).putExtra("orderId", orderId));
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivService:
                // Passes the merchant contact details and an order summary to the customer-service
                // screen.
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                intent.putExtra("serviceMobile", orderDetail.getServiceMobile());
                intent.putExtra("merchantMobile", orderDetail.getMerchantMobile());
                intent.putExtra("merchantName", orderDetail.getMerchantName());
                intent.putExtra("createTime", orderDetail.getCreateTime());
                intent.putExtra("shiShouMoney", orderDetail.getShiShouMoney());
                intent.putExtra("orderId", orderDetail.getId());
                intent.putExtra("goodsPic", orderDetail.getGoodsPic());
                /**
                 * shopType
                 * 2：本地生活服务
                 */
                intent.putExtra("shopType", 2);
                startActivity(intent);
                break;
            case R.id.ivTel:
                if (orderDetail == null)
                    break;
                // Shows the merchant's mobile number in a dialog; the call button is handled by
                // MerchantPhoneClickListener.
                MerchantPhoneClickListener merchantPhoneClickListener = new MerchantPhoneClickListener(this);
                CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(context);
                dialogBuilder.setMessage(orderDetail.getMerchantMobile());
                dialogBuilder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
                dialogBuilder.setPositiveButton(AppUtils.getString2(R.string.txt_call), merchantPhoneClickListener);
                dialogBuilder.setGravity(Gravity.CENTER);
                Dialog dialog = dialogBuilder.create(2, 1);
                // The dialog cannot be dismissed with back, so the user must pick cancel or call.
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.tvApplyRefund:
                if (orderDetail == null)
                    break;
                // While now is before the appointment time plus the window, the user is offered a
                // call to the merchant instead of the refund form. For example, with a 48 h window
                // and an appointment at 10:00 Monday, a tap at 09:00 Wednesday shows the dialog,
                // and a tap at 11:00 Wednesday opens ApplyRefundActivity.
                if (System.currentTimeMillis() < orderDetail.getAppointmentTime() + timeoutMillis) {
                    String phoneNumber = orderDetail.getMerchantMobile();
                    // A null or empty merchant number shows a toast instead of the dial dialog.
                    if (phoneNumber != null && !phoneNumber.equals(""))
                        new ConfirmDialog(context, phoneNumber, "点击拨号", timeoutHours, new DialPhoneAction(this, phoneNumber)).show();
                    else
                        ToastUtils.showToast(context, "商家信息缺失");
                } else {
                    startActivity(new Intent(this, ApplyRefundActivity.class).putExtra("id", orderId));
                }
                break;
            case R.id.btnLeft://取消订单
                cancelOrder();
                break;
            case R.id.btnRight:
                // The fast-click check drops repeated taps in quick succession.
                if (!UiUtils.isFastClick() && orderDetail != null) {
                    calcAmount();
                }
                break;
            // goodsId is null until bindOrderDetail has run, so the extra is null before then.
            case R.id.llGoodsDetail:
                //进入商品详情
                startActivity(new Intent(context, LifeServiceDetailNewActivity.class).putExtra("id", goodsId));
                break;
            case R.id.llEvaluation:
                // Uses request code 1, which onActivityResult checks to mark the order as
                // evaluated.
                if (canEvaluate) {
                    intent = new Intent(this, DistributionEvaluationActivity.class);
                    intent.putExtra("id", orderId);
                    intent.putExtra("form", ServerConfig.sexTypeA);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.llUseCoupon:
                if (orderDetail == null)
                    break;
                // Set before leaving, so that onResume reloads the order when the coupon screen
                // returns.
                needRefreshOnResume = true;
                intent = new Intent(this, CouponCodeActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs goodsOrderDetails to be an ArrayList whose items are Parcelable.
                bundle.putParcelableArrayList("goodsOrderDetails", (ArrayList<? extends Parcelable>) goodsOrderDetails);
                intent.putExtras(bundle);
                intent.putExtra("goodsName", orderDetail.getGoodsName());
                intent.putExtra("validifyDate", orderDetail.getValidifyDate());
                intent.putExtra("orderId", orderDetail.getId());
                intent.putExtra("form", ServerConfig.payTypeB);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order_detail);
        // Views must be bound before bindClickListeners and any other view access below.
        ButterKnife.bind(this);
        AppUtils.initStatusBar(this);
        context = this;
        // orderId has to be read before any request or click uses it.
        orderId = getIntent().getStringExtra("id");
        bindClickListeners();
        subscribeEvents();
        // The refund window is loaded before the first refresh, so timeoutMillis is set before the
        // order shows.
        loadTimeoutConfig();
        // The refresh is deferred by 1000 ms on the UI thread rather than run inside onCreate.
        AppUtils.runOnUiThreadDelayed(new OrderRefreshRunnable(this),1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops OrderEventListener from receiving bus events after the activity is
        // destroyed.
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so each return from the coupon screen schedules one reload,
        // 500 ms later.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            AppUtils.runOnUiThreadDelayed(new OrderReloadRunnable(this), 500L);
        }
    }
}
