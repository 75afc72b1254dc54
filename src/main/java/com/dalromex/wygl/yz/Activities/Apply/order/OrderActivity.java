/*
 * Shows the user's orders as a pull-to-refresh list under a header of five filter tabs, and routes
 * taps to other screens. Each tab opens MyOrderActivity with an "index" extra from 0 to 4. A
 * tapped row opens a goods or service detail screen, chosen by the order's shop type. A row's
 * operation button leads to the pay, cancel or evaluate step. onCreate builds the list, subscribes
 * to String events on RxBus and requests the first page, and onDestroy drops that subscription;
 * requests are built in the inherited param map and paramJsonString.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.DistributionEvaluationActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsOrderDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ServiceOrderDetailActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.apply.OrderAdapter;
import com.dalromex.wygl.yz.adapter.apply.OrderItemClickListener;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyOrderView;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

public class OrderActivity extends BaseToolbarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, OrderItemClickListener {

    PullToRefreshListView listView;
    EmptyOrderView emptyView;

    View headerView;
    OrderAdapter adapter;
    Context context;
    /**
     * Reset to 0 and then pre-incremented in loadFirstPage, so the first request sends pageIndex
     * "1".
     */
    private int pageIndex = 0;
    private rx.Subscription busSubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_order);
    }

    /**
     * Maps the tapped tab to the index extra: all orders 0, to pay 1, to be used 2, to evaluate 3,
     * refund 4. Any other id starts the activity with no index extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, MyOrderActivity.class);
        switch (view.getId()) {
            case R.id.llRefund:
                intent.putExtra("index", 4);
                break;
            case R.id.llAllOrder:
                intent.putExtra("index", 0);
                break;
            case R.id.llToPay:
                intent.putExtra("index", 1);
                break;
            case R.id.llToBeUsed:
                intent.putExtra("index", 2);
                break;
            case R.id.llToEvaluate:
                intent.putExtra("index", 3);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        listView = (PullToRefreshListView) findViewById(R.id.ptrListView);
        emptyView = (EmptyOrderView) findViewById(R.id.emptyOrderView);
        // The header is inflated with no parent, and bindFilterClicks must run after this line
        // because it looks up the five tab views inside headerView.
        headerView = View.inflate(this, R.layout.inflate_order_header, null);
        bindFilterClicks();
        ListView lv = listView.getRefreshableView();
        // The header is added before setAdapter, which ListView requires on older Android
        // releases.
        lv.addHeaderView(headerView);
        lv.setDividerHeight(0);
        lv.setSelector(android.R.color.transparent);
        listView.setOnRefreshListener(new OrderPullRefreshListener(this));
        listView.setOnItemClickListener(this);
        UiUtils.setRefreshLabels(listView);
        adapter = new OrderAdapter();
        adapter.setMode(1);
        adapter.setOnOperationClickListener(this);
        listView.setAdapter(adapter);

        // Subscribes before the first page is requested.
        subscribeEvents();
        createLoadDialog(context, AppUtils.getString2(R.string.txt_loading));
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onDestroy runs before subscribeEvents has set it.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
    }

    private void subscribeEvents() {
        busSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new OrderEventCallback(this));
    }

    private void bindFilterClicks() {
        LinearLayout allOrder = (LinearLayout) headerView.findViewById(R.id.llAllOrder);
        LinearLayout toPay = (LinearLayout) headerView.findViewById(R.id.llToPay);
        LinearLayout toBeUsed = (LinearLayout) headerView.findViewById(R.id.llToBeUsed);
        LinearLayout toEvaluate = (LinearLayout) headerView.findViewById(R.id.llToEvaluate);
        LinearLayout refund = (LinearLayout) headerView.findViewById(R.id.llRefund);
        allOrder.setOnClickListener(this);
        toPay.setOnClickListener(this);
        toBeUsed.setOnClickListener(this);
        toEvaluate.setOnClickListener(this);
        refund.setOnClickListener(this);
    }

    /**
     * 加载第一页数据
     */
    final void loadFirstPage() {
        pageIndex = 0;
        // A page holds 10 orders, and the four filters below are sent as empty strings.
        param.put("pageSize", "10");
        param.put("pageIndex", String.valueOf(++pageIndex));
        param.put("orderStatus", "");
        param.put("replayStatus", "");
        param.put("isUsed", "");
        param.put("refund", "");
        // Serialized only after all keys are set, so the JSON matches the map at this point.
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJson((Activity) context, ServerConfig.getPageOrderUrl, paramJsonString,
                new OrderListCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 顺序与headerView有关
        if (position < 2) {
            return;
        }
        PageOrderResponse.ResultBean.OrdersBean orderBean =
                (PageOrderResponse.ResultBean.OrdersBean) adapter.getItem(position - 2);
        // Shop type "1" opens the goods detail, and any other value opens the service detail, each
        // with the order id.
        if (orderBean.getShopType().equals("1")) {
            startActivity(new Intent(context, GoodsOrderDetailActivity.class)
                    .putExtra("id", orderBean.getId()));
        } else {
            startActivity(new Intent(context, ServiceOrderDetailActivity.class)
                    .putExtra("id", orderBean.getId()));
        }
    }

    /**
     * Unlike onItemClick, the position given here goes to adapter.getItem with no offset of 2.
     */
    @Override
    public void onOrderOperationClick(int position) {
        PageOrderResponse.ResultBean.OrdersBean order =
                (PageOrderResponse.ResultBean.OrdersBean) adapter.getItem(position);
        // Operation 2 leads to payment, 3 to cancelling and 4 to the evaluation screen, and any
        // other value does nothing.
        int type = order.getOperation();
        if (type == 2) {
            onPayOperation(order);
        } else if (type == 3) {
            cancelOrder(order.getId());
        } else if (type == 4) {
            Intent intent = new Intent(context, DistributionEvaluationActivity.class);
            intent.putExtra("id", order.getId());
            intent.putExtra("merchantName", order.getMerchantName());
            intent.putExtra("form", ServerConfig.noticeTypeB);
            startActivity(intent);
        }
    }

    private void onPayOperation(PageOrderResponse.ResultBean.OrdersBean order) {
        int amount = (int) UiUtils.parseDoubleSafe(order.getAmount());
    }

    private void cancelOrder(String id) {
        // The shared param map keeps the entries already put into it (paging and filter keys after
        // loadFirstPage), and goodsOrderId and regionId are added to them.
        param.put("goodsOrderId", id);
        param.put("regionId", UserPrefs.getRegionId());
        paramJsonString = new Gson().toJson(param);
        // The result is handled by OrderDetailCallback, which gets this activity.
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getOrderDetailUrl,
                paramJsonString, false, false, new OrderDetailCallback(this));
    }
}
