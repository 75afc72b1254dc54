/*
 * Shows one goods order's status, merchant, items and amounts, and offers the buttons that act on
 * it. initViews reads the order id from the arguments, binds views, posts an
 * OrderStateRefreshRunnable one second later and subscribes to String events on the default RxBus.
 * loadOrderDetail posts the order and region ids through NetworkApi to OrderStateCallback;
 * bindData then renders orderDetail, and bindStatusViews turns the numeric status into a stage
 * value that onClick uses to pick each button's action. The request methods share the inherited
 * param map and title string, and the RxBus subscription lives until onDestroy.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.DistributionEvaluationActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ShopStoryActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.adapter.order.GoodsOrderAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.UiUtils;

import rx.Subscription;

/**
 * 商品订单状态详情页面
 */
public class OrderStateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled by the detail callback before bindData runs; the mall click and goToEvaluate read it,
     * and the mall click does nothing if tapped before the first response arrives.
     */
    OrderDetailResponse.ResultBean orderDetail;
    /**
     * Set once in initViews from the "id" argument; sent as goodsOrderId for the detail request,
     * as orderId for the cancel and confirm-delivery requests, and as the "id" extra to the
     * evaluation screen.
     */
    private String orderId;
    private TextView noticeText;
    private TextView stateText;
    private ImageView stateImage;
    private TextView mallNameText;
    private LinearLayout mallLayout;
    private ListViewForScrollView goodsListView;
    private GoodsOrderAdapter goodsAdapter;

    private TextView deliveryFeeText;
    private TextView fullReductionText;
    private TextView vouchersText;
    private TextView totalMoneyText;

    private LinearLayout bottomLayout;
    private Button leftButton;
    private Button rightButton;
    private View centerDivider;
    private LinearLayout cancelLayout;
    private TextView twoText;
    private TextView threeText;
    private View bottomDivider;
    /**
     * Button mode chosen by bindStatusViews: 2 for status 1 to 3, 3 for 4, 4 for 5 to 7, 5 for
     * status 8 not yet reviewed, 6 for status 8 reviewed, and 7 for 9. It stays 0 until a status
     * is bound, and onClick does nothing for 0, 6 or 7.
     */
    private int stage;
    boolean loaded2;
    /**
     * Kept so onDestroy can unsubscribe the RxBus listener created in subscribeCommentEvents.
     */
    private Subscription subscription;

    /**
     * initViews reads the id back under the same "id" key, so create instances through this
     * factory; without arguments, getArguments returns null and initViews fails.
     */
    public static OrderStateFragment newInstance(String id) {
        OrderStateFragment fragment = new OrderStateFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_state;
    }

    private View findView(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void initViews() {
        orderId = getArguments().getString("id");
        bindViews();
        setListeners();
        //延迟1秒后刷新页面
        AppUtils.runOnUiThreadDelayed(new OrderStateRefreshRunnable(this), 1000);
        subscribeCommentEvents();

    }

    /**
     * 订阅RxBus发送的字符串事件
     */
    private void subscribeCommentEvents() {
        // Every String posted to the default RxBus, from any sender, reaches
        // OrderStateCommentListener; keeping the Subscription lets onDestroy stop delivery.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new OrderStateCommentListener(this));
    }

    private void bindViews() {
        noticeText = (TextView) findView(R.id.tvOrderNotice);
        stateText = (TextView) findView(R.id.tvOrderState);
        stateImage = (ImageView) findView(R.id.ivState);
        mallNameText = (TextView) findView(R.id.tvMallName);
        mallLayout = (LinearLayout) findView(R.id.llGoMall);
        goodsListView = (ListViewForScrollView) findView(R.id.listViewGoods);
        goodsListView.setVisibility(View.VISIBLE);
        goodsAdapter = new GoodsOrderAdapter();
        goodsListView.setAdapter(goodsAdapter);
        bottomDivider = findView(R.id.view);

        RelativeLayout rlDeliver = (RelativeLayout) findView(R.id.rlDeliver);
        rlDeliver.setVisibility(View.VISIBLE);
        deliveryFeeText = (TextView) findView(R.id.tvDeliveryMoney);
        fullReductionText = (TextView) findView(R.id.tvFullReduction);
        vouchersText = (TextView) findView(R.id.tvVouchersTwo);
        totalMoneyText = (TextView) findView(R.id.tvTotalMoney);
        bottomLayout = (LinearLayout) findView(R.id.llBottom);
        leftButton = (Button) findView(R.id.btnLeft);
        rightButton = (Button) findView(R.id.btnRight);
        centerDivider = findView(R.id.viewCenter);
        cancelLayout = (LinearLayout) findView(R.id.llOrderCancel);
        twoText = (TextView) findView(R.id.tvTwo);
        threeText = (TextView) findView(R.id.tvThree);
    }

    private void setListeners() {
        mallLayout.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * 联网刷新订单详情
     */
    final void loadOrderDetail() {
        // param and title come from the base class and are also used by the cancel and confirm
        // requests; the map is serialized with Gson into the JSON body.
        param.put("goodsOrderId", orderId);
        param.put("regionId", UserPrefs.getRegionId());
        title = new Gson().toJson(param);
        // OrderStateCallback receives this fragment so it can act on the response.
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getOrderDetailUrl, title, false, false, new OrderStateCallback(this));
    }

    /**
     * 云端订单详情数据绑定到页面上
     */
    final void bindData() {
        // Needs a non-null orderDetail, so run it only after a detail response; status views are
        // set first, then the merchant name, goods list and the four amounts.
        bindStatusViews();
        mallNameText.setText(orderDetail.getMerchantName());
        goodsAdapter.setData(orderDetail.getGoodsOrderDetails());
        goodsAdapter.notifyDataSetChanged();
        // Each amount goes through UiUtils.formatTwoDecimalString and into a string resource:
        // ask_money for the delivery fee and the paid total, ask_reduce_money for the shop
        // discount and the voucher deduction.
        deliveryFeeText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(orderDetail.getPeiSongMoney())));
        fullReductionText.setText(String.format(AppUtils.getString2(R.string.ask_reduce_money), UiUtils.formatTwoDecimalString(orderDetail.getShopYouHuiMoney())));
        vouchersText.setText(String.format(AppUtils.getString2(R.string.ask_reduce_money), UiUtils.formatTwoDecimalString(orderDetail.getYouHuiDiKouMoney())));
        totalMoneyText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(orderDetail.getShiShouMoney())));

    }

    /**
     * 根据当前订单状态显示不同的数据
     */
    private void bindStatusViews() {
        String state = orderDetail.getStatus();
        // A missing or empty status returns before anything changes, so views and stage stay as
        // the previous bind, or the inflated layout, left them.
        if (state == null || state.equals("")) {
            return;
        }
        // A number with no case below falls to default and changes nothing.
        int _state = UiUtils.parseIntOrZero(state);
        Logger.debug("state   " + _state);
        // Example: status "6" gives stage 4, the shipped text and icon_course03, and shows the
        // right button with the confirm-delivery text, so tapping it calls requestConfirmDelivery.
        switch (_state) {
            case 1:
            case 2:
            case 3:
                //待付款状态
                stage = 2;
                cancelLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(AppUtils.getString2(R.string.txt_cancel_order));
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(AppUtils.getString2(R.string.txt_payment));
                centerDivider.setVisibility(View.VISIBLE);
                stateText.setText(AppUtils.getString2(R.string.txt_to_payment));
                // The notice line shows the server's cancel time string unchanged.
                noticeText.setText(orderDetail.getCancelTime());
                stateImage.setImageResource(R.mipmap.icon_course02);
                twoText.setText(AppUtils.getString2(R.string.txt_to_payment));
                break;
            case 4:
                //已付款，商家待接单状态
                stage = 3;
                cancelLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                stateText.setText(AppUtils.getString2(R.string.txt_mall_to_get_order));
                noticeText.setText(AppUtils.getString2(R.string.txt_no_get_order_message));
                stateImage.setImageResource(R.mipmap.icon_course02);
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(AppUtils.getString2(R.string.txt_cancel_order));
                twoText.setText(AppUtils.getString2(R.string.txt_have_payment));
                break;
            case 5:
                //商家已接单
                stage = 4;
                cancelLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
                stateText.setText(AppUtils.getString2(R.string.txt_have_get_order));
                noticeText.setText(AppUtils.getString2(R.string.txt_get_order_message));
                stateImage.setImageResource(R.mipmap.icon_course03);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(AppUtils.getString2(R.string.txt_sure_goods_have_deliver));
                break;
            case 6:
                //商家已发货，待收货
                stage = 4;
                cancelLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
                stateText.setText(AppUtils.getString2(R.string.txt_merchant_has_shipped));
                noticeText.setText(AppUtils.getString2(R.string.txt_shipped_message));
                stateImage.setImageResource(R.mipmap.icon_course03);
                threeText.setText(AppUtils.getString2(R.string.txt_merchant_has_shipped));
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(AppUtils.getString2(R.string.txt_sure_goods_have_deliver));
                break;
            case 7:
                //已发货，待收货
                stage = 4;
                cancelLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomDivider.setVisibility(View.VISIBLE);
                stateText.setText(AppUtils.getString2(R.string.txt_has_shipped_message));
                noticeText.setText(orderDetail.getConfirmTime());
                stateImage.setImageResource(R.mipmap.icon_course04);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(AppUtils.getString2(R.string.txt_sure_goods_have_deliver));
                break;
            case 8:
                Logger.debug("replayStatus    " + orderDetail.getReplayStatus());
                //已确认收货状态
                cancelLayout.setVisibility(View.VISIBLE);
                // The right button is hidden in both branches below.
                rightButton.setVisibility(View.GONE);
                //该状态下1表示未评论
                if (orderDetail.getReplayStatus().equals("1")) {
                    stage = 5;
                    bottomLayout.setVisibility(View.VISIBLE);
                    bottomDivider.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText(AppUtils.getString2(R.string.txt_evaluate_the_order));
                    stateText.setText(AppUtils.getString2(R.string.txt_to_evaluate_message));
                    noticeText.setText(orderDetail.getConfirmTime());
                } else {
                    // Stage 6 hides the bottom bar, so neither button can be tapped.
                    stage = 6;
                    stateText.setText(AppUtils.getString2(R.string.txt_order_completed));
                    noticeText.setText(AppUtils.getString2(R.string.txt_order_completed_message));
                    bottomLayout.setVisibility(View.GONE);
                    bottomDivider.setVisibility(View.GONE);
                }
                stateImage.setImageResource(R.mipmap.icon_course04);
                break;
            case 9:
                //订单已取消状态
                stage = 7;
                stateText.setText(AppUtils.getString2(R.string.txt_order_has_cancelled));
                bottomLayout.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                if (orderDetail.getCancelType() != null && !orderDetail.getCancelType().equals("")) {
                    String cancelType = orderDetail.getCancelType();
                    // Types "1", "2" and "3" pick the user, merchant and system cancel messages;
                    // any other value leaves the notice text unchanged.
                    if (cancelType.equals("1")) {
                        noticeText.setText(AppUtils.getString2(R.string.txt_user_cancel_order));
                    } else if (cancelType.equals("2")) {
                        noticeText.setText(AppUtils.getString2(R.string.txt_merchant_cancel_order));
                    } else if (cancelType.equals("3")) {
                        noticeText.setText(AppUtils.getString2(R.string.txt_system_cancel_order));
                    }
                }
                break;
            default:
                break;

        }
    }

    private void requestConfirmDelivery() {
        // Status "8" is the value bindStatusViews handles as goods received; the confirm callback
        // receives this fragment.
        param.put("orderStatus", "8");
        param.put("orderId", orderId);
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.updateOrderStatusUrl, title, false, false, new OrderStateConfirmCallback(this));
    }

    private void computeAmount() {
        int bankcardBalance = (int) UiUtils.parseDoubleSafe(orderDetail.getAmount());
    }

    /**
     * 前往评论页面
     */
    final void goToEvaluate() {
        // From onClick this runs only in stage 5, which is set only while bindStatusViews reads
        // orderDetail, so orderDetail is non-null on that path.
        Intent intent = new Intent(getActivity(), DistributionEvaluationActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("merchantName", orderDetail.getMerchantName());
        intent.putExtra("form", ServerConfig.noticeTypeB);
        startActivity(intent);
    }

    private void requestCancelOrder() {
        // onClick calls this only in stages 2 and 3, the unpaid and awaiting-merchant states.
        param.put("orderId", orderId);
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.cancelOrderUrl, title, false, false, new CancelOrderCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGoMall:
                if (orderDetail != null) {
                    startActivity(new Intent(getActivity(), ShopStoryActivity.class).putExtra("merchantId", orderDetail.getMerchantId()));
                }
                break;
            case R.id.btnLeft:
                // Taps for which UiUtils.isFastClick returns true are ignored; before the first
                // status bind, stage is 0 and neither button acts.
                if (!UiUtils.isFastClick()) {
                    if (stage == 2 || stage == 3) {
                        requestCancelOrder();
                    } else if (stage == 5) {
                        goToEvaluate();
                    }
                }
                break;
            case R.id.btnRight:
                if (!UiUtils.isFastClick()) {
                    if (stage == 2) {
                        computeAmount();
                    } else if (stage == 4) {
                        requestConfirmDelivery();
                    }

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription is assigned only in initViews, so it is null if view setup never ran.
        if (subscription != null){
            subscription.unsubscribe();
        }
    }
}
