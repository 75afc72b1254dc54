/*
 * Shows the details of one goods order, identified by the id passed in arguments through
 * newInstance. initViews reads that id, finds the views, subscribes to String events on RxBus, and
 * posts a refresh runnable that runs one second later. loadOrderDetail posts the order id and
 * current region using the param and title members inherited from BaseFragment. bindOrderDetail
 * writes the fetched orderDetail into the views and decides which payment and refund rows to fill
 * from the status, cancel type and refund flag. Tapping the refund row opens the refund detail
 * screen, and the event subscription is released in onDestroy.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.RefundCancelDetailActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

public class OrderDetailFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Must be set before bindOrderDetail runs, which reads it without a null check.
     */
    OrderDetailResponse.ResultBean orderDetail;
    TextView orderNumView;
    TextView contactNameView;
    TextView deliveryWayView;
    TextView refundView;
    LinearLayout refundLayout;
    TextView contactPhoneView;
    TextView addressView;
    TextView deliveryTimeView;
    TextView orderDateView;
    TextView payDateView;
    TextView payWayView;
    TextView payMoneyView;
    TextView noteView;
    private String orderId;


    /**
     * Held so that onDestroy can unsubscribe; otherwise the bus would keep calling a destroyed
     * fragment.
     */
    private rx.Subscription subscription;

    private void subscribeRefreshEvent()
    {
        // Only String events reach OrderDetailPaySuccessListener, which holds this fragment.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new OrderDetailPaySuccessListener(this));
    }

    public static OrderDetailFragment newInstance(String id)
    {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        // Stored under "id", the key initViews reads back.
        bundle.putString("id", id);
        orderDetailFragment.setArguments(bundle);
        return orderDetailFragment;
    }

    final void loadOrderDetail()
    {
        // param and title are inherited; here title holds the JSON request body, not a heading.
        param.put("goodsOrderId", orderId);
        param.put("regionId", UserPrefs.getRegionId());
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getOrderDetailUrl, title, false, false, new OrderDetailCallback(this));
    }

    final void bindOrderDetail()
    {
        orderNumView.setText(orderDetail.getOrderNo());
        contactNameView.setText(orderDetail.getReceiverPeople());
        contactPhoneView.setText(orderDetail.getReceiverMobile());
        // The delivery method is always shown as merchant-delivered, whatever the order data says.
        deliveryWayView.setText("商家自行配送");
        addressView.setText(orderDetail.getReceiverAddress());
        long time = orderDetail.getAppointmentTime();
        // An appointment time of 0 shows "as soon as possible" instead of a formatted date.
        if (time == 0)
        {
            orderDateView.setText("尽快送达");
        } else
        {

            orderDateView.setText(DateUtils2.formatDateTime(time));
        }
        int orderStatus = UiUtils.parseIntOrZero(orderDetail.getStatus());
        int cancelType = 0;
        // A null or empty cancel type leaves cancelType at 0, which never matches the cancel-type
        // check below.
        if (orderDetail.getCancelType() != null && !orderDetail.getCancelType().equals(""))
        {
            cancelType = UiUtils.parseIntOrZero(orderDetail.getCancelType());
        }
        noteView.setText(orderDetail.getRemark());
        // Payment fields are filled for statuses 4 through 8, and for status 9 only when
        // cancelType is 2. For example, "9" with cancel type "2" shows the payment details, "9"
        // with an empty cancel type does not, and "3" does not.
        if ((orderStatus > 3 && orderStatus < 9) || (orderStatus == 9 && cancelType == 2))
        {
            payDateView.setText(DateUtils2.formatDateTime(orderDetail.getPayTime()));
            payMoneyView.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimalString(orderDetail.getShiShouMoney())));

            // An arrived time of 0 leaves the delivery-time text untouched.
            if (orderDetail.getArrivedTime() != 0)
            {
                deliveryTimeView.setText(DateUtils2.formatShortDateTime(orderDetail.getArrivedTime()));
            }
            // Codes "1", "2" and "3" map to online, balance and offline payment; any other value
            // leaves the text unchanged.
            String payWayString = orderDetail.getPayWag();
            if (payWayString.equals("1"))
            {
                payWayView.setText("在线支付");
            } else if (payWayString.equals("2"))
            {
                payWayView.setText("余额支付");
            } else if (payWayString.equals("3"))
            {
                payWayView.setText("线下支付");
            }
        }
        Logger.debug("退款状态       " + orderDetail.getIsRefunds());
        // Only the string "1" shows the refund row; otherwise its visibility is left as the layout
        // defines it.
        if (orderDetail.getIsRefunds().equals("1"))
        {
            String refundMoney = orderDetail.getRefundMoney();
            refundLayout.setVisibility(View.VISIBLE);
            refundView.setText(String.format(AppUtils.getString2(R.string.ask_have_refund), UiUtils.formatTwoDecimalString(refundMoney)));
        }
    }

    private void initViews13()
    {
        orderNumView = (TextView) findViewById(R.id.tvOrderNum);
        contactNameView = (TextView) findViewById(R.id.tvContactName);
        contactPhoneView = (TextView) findViewById(R.id.tvContactPhone);
        deliveryWayView = (TextView) findViewById(R.id.tvDeliveryWay);
        addressView = (TextView) findViewById(R.id.tvAddress);
        orderDateView = (TextView) findViewById(R.id.tvOrderDate);
        payDateView = (TextView) findViewById(R.id.tvPayData);
        payWayView = (TextView) findViewById(R.id.tvPayWay);
        payMoneyView = (TextView) findViewById(R.id.tvPayMoney);
        noteView = (TextView) findViewById(R.id.tvNote);
        deliveryTimeView = (TextView) findViewById(R.id.tvDeliveryTime);
        refundView = (TextView) findViewById(R.id.tvRefund);
        refundLayout = (LinearLayout) findViewById(R.id.llRefund);


        // The refund row is the only view that uses this fragment as its click listener.
        refundLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void initViews()
    {
        Bundle bundle = getArguments();
        // Expects the arguments that newInstance sets; a fragment created without them has no
        // bundle to read.
        orderId = bundle.getString("id");


        initViews13();
        subscribeRefreshEvent();

        // The first load is deferred by 1000 ms on the UI thread, after the views and the
        // subscription are in place.
        AppUtils.runOnUiThreadDelayed(new OrderDetailRefreshRunnable(this), 1000L);
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Passes the same order id under "orderId" to the refund detail activity.
            case R.id.llRefund:
                startActivity(new Intent(getActivity(), RefundCancelDetailActivity.class).putExtra("orderId", orderId));
                break;
        }
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
    }


}
