/*
 * Shows the current unpaid bills fetched from the server and lets the user pay all of them at once
 * or open a per-bill detail screen. onCreate binds the views and loads NO_PAY_BILLS with the
 * loading state forced; NoPayBillsCallback receives the reply. onResume reloads quietly when
 * SessionUtil reports that a refresh is needed. The pay-all button posts every bill id to
 * PAY_BILLS through PayBillsCallback. startPayment opens the PingppOne channel picker for an
 * order, and handlePaymentResult reloads the bills after a successful payment. The noPayBills list
 * is shared state that must be filled before the pay, detail and total actions use it.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.BaseToolbarActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.NoPaymentsResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.BillListAdapter;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.net.SessionUtil;
import com.dalromex.wygl.yz.util.LogUtils;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.widget.ListViewForScrollView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.pingplusplus.android.PingppLog;
import com.pingplusplus.libone.PaymentHandler;
import com.pingplusplus.libone.PingppOne;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费项目列表,包含总的价格
 * 点击直接付款
 */
public class CostCurrentNoPayActivity extends BaseToolbarActivity implements View.OnClickListener, PaymentHandler {

    /**
     * Rebuilt empty on every load, so the bill request body is always the JSON object {}.
     */
    private Map<String, String> requestParams;
    /**
     * Package-private and never assigned in this class, so same-package code has to fill it before
     * getTotalAmount, payAllBills or the detail click dereference it.
     */
    List<NoPaymentsResponse.NoPayment> noPayBills;
    BillListAdapter adapter;
    TextView totalText;
    LoadFailView loadFailView;

    private ListViewForScrollView listView; // 展示了账单
    private LinearLayout detailLayout; // 详细按钮
    private TextView payButton;                 //一键缴费按钮

    @Override
    public int getLayout() {
        return R.layout.activity_current_no_cost;
    }

    @Override
    public String getTitleString() {
        return ResourceUtils.getString(R.string.txt_current_no_pay);
    }

    @Override
    public int getNavCustomLayout() {
        return R.layout.inflate_nav_right_detail;
    }

    /**
     * Builds an order JSON from the given values and opens the PingppOne channel picker against
     * the CHARGE endpoint, with the session token added as an extra query parameter. The picker
     * reports back to this activity through handlePaymentResult.
     */
    private void startPayment(String title, String mess, String orderId, int amount) {

        LogUtils.debug(title + "  " + mess + "  " + orderId + "  " + amount);

        try {
            //设置需要使用的支付方式
            PingppOne.enableChannels(new String[]{"", "alipay"});
            // 提交数据的格式
            PingppOne.CONTENT_TYPE = "application/json";
            PingppLog.DEBUG = true;


            // The order has order_no, amount and a nested extras object holding subject and body.
            JSONObject orderParam = new JSONObject();
            JSONObject extras = new JSONObject();                    //额外的参数
            extras.put("subject", title);                            //商品描述
            extras.put("body", mess);                                //商品说明
            orderParam.put("order_no", orderId);                    //订单ID
            orderParam.put("amount", amount);
            orderParam.put("extras", extras);
            // 调用 PingppOne
            PingppOne.showPaymentChannels(CostCurrentNoPayActivity.this.getSupportFragmentManager(), orderParam.toString(),
                    ApiUrls.CHARGE + "&token=" + SessionUtil.getToken(), this);
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and no payment sheet is shown.
            e.printStackTrace();
        }

    }

    /**
     * A null intent is ignored. A code of 1 reloads the bills without forcing the loading view, so
     * the paid bills drop out of the list. Codes 0 and -1, and any other value, only show the
     * toast.
     */
    @Override
    public void handlePaymentResult(Intent data) {
        if (data != null) {
            String result = "";
            // 支付页面返回处理
            int resultCode = data.getExtras().getInt("code");
            data.getExtras().getString("error_msg");
            switch (resultCode) {
                case 1:
                    result = "";
                    loadNoPayBills(false);
                    break;
                case 0:
                    result = "";
                    break;
                case -1:
                    result = "";
                    break;
                default:
                    result = "";
                    break;
            }
            Toast.makeText(STApplication.getContext(), result, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hands the current list to the detail screen, which groups it in its own onCreate, so
            // the list must already be loaded. The cast relies on the runtime list being
            // Serializable.
            case R.id.ll_detail:
                Intent detailIntent = new Intent(this, CostCurrentNoPayDetailActivity.class);
                detailIntent.putExtra("mNoPaymentList", (Serializable) noPayBills);
                startActivity(detailIntent);
                break;
            case R.id.tv_one_key_to_pay:
                payAllBills();
                break;
            // tv_reload belongs to the load-failure view, whose reload listener is this activity
            // (set in initViews). This retry shows the loading state again.
            case R.id.tv_reload:
                loadNoPayBills(true);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views and the adapter are bound before the first request, so they already exist when its
        // callback runs with this activity.
        initViews();

        loadNoPayBills(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CostCurrentNoPayDetailActivity sets this flag after a successful payment there, so
        // coming back to this screen reloads the list quietly.
        if (SessionUtil.isRefreshNeeded()) {
            loadNoPayBills(false);
        }
    }


    // 加载本月应缴，即本月未缴欠款
    private void loadNoPayBills(boolean forcedDisplayLoading) {
        this.requestParams = new HashMap<>();
        String requestBody = new Gson().toJson(requestParams);
        // forcedDisplayLoading is true for the first load and a manual retry. It is false for the
        // background refreshes from onResume and handlePaymentResult.
        HttpClient.request(this, ApiUrls.NO_PAY_BILLS, requestBody, forcedDisplayLoading, new NoPayBillsCallback(this));
    }

    // 初始化，往往在这些值是未加载数据的状态
    private void initViews() {
        // 初始化两个LayoutView
        listView = (ListViewForScrollView) findViewById(R.id.lv_current_no_cost);
        detailLayout = (LinearLayout) findViewById(R.id.ll_detail);
        // 初始化两个text
        totalText = (TextView) findViewById(R.id.tv_total_number);
        payButton = (TextView) findViewById(R.id.tv_one_key_to_pay);
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        loadFailView.setReloadListener(this);
        // 设置点击事件onClickListener
        detailLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);

        adapter = new BillListAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * Sums getRealAmount of every loaded bill as a double, then rounds half up to two decimals to
     * remove binary floating-point noise. For example, 0.1 + 0.2 gives 0.30000000000000004, which
     * rounds to 0.3. An empty list gives 0.0.
     */
    final double getTotalAmount() {
        double totalAmount = 0;
        for (int i = 0; i < noPayBills.size(); i++) {
            totalAmount += noPayBills.get(i).getRealAmount();
        }
        // JavaNumber的转换
        BigDecimal bd = new BigDecimal(totalAmount);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalAmount = bd.doubleValue();
        return totalAmount;
    }

    /**
     * Pays every loaded bill, not a selection. The body is a JSON array with one {"billId": id}
     * object per bill, e.g. [{"billId":"7"},{"billId":"9"}] for two bills; an empty list sends [].
     * The loading view is not forced, and PayBillsCallback handles the reply.
     */
    private void payAllBills() {
        ArrayList<Map<String, String>> multiUsers = new ArrayList<>();
        for (int i = 0; i < noPayBills.size(); i++) {
            Map<String, String> userID = new HashMap<>();
            userID.put("billId", noPayBills.get(i).getId());
            multiUsers.add(userID);
        }
        String requestBody = new Gson().toJson(multiUsers);
        HttpClient.request(this, ApiUrls.PAY_BILLS, requestBody, false, new PayBillsCallback(this));
    }

}
