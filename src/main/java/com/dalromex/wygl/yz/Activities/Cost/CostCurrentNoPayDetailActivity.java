/*
 * Shows the unpaid bills passed in from CostCurrentNoPayActivity, grouped by month in an
 * expandable list, and pays only the bills the user ticks. The adapter reports each tick change
 * through onBillsSelected and onBillsDeselected. These keep a running total, rounded to two
 * decimals, and the list of selected bill ids. payBills posts those ids to PAY_BILLS via
 * DetailPayBillsCallback. After a successful payment result, handlePaymentResult clears the
 * selection and total, reloads the bills and sets the session refresh flag, so the list screen
 * reloads when it resumes.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.BaseToolbarActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.NoPaymentsResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.BillSelectionListener;
import com.dalromex.wygl.yz.adapter.GroupedBillAdapter;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.net.SessionUtil;
import com.dalromex.wygl.yz.util.LogUtils;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.pingplusplus.android.PingppLog;
import com.pingplusplus.libone.PaymentHandler;
import com.pingplusplus.libone.PingppOne;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CostCurrentNoPayDetailActivity extends BaseToolbarActivity implements View.OnClickListener, BillSelectionListener, PaymentHandler {

    /**
     * Received through the intent in onCreate. groupBillsByMonth dereferences it at once, so the
     * caller must send a non-null list.
     */
    List<NoPaymentsResponse.NoPayment> noPayBills;
    private Map<String, String> requestParams;
    private GroupedBillAdapter adapter;
    LoadFailView loadFailView;

    private ExpandableListView billList;
    private TextView totalText;
    private TextView payButton;
    private List<NoPaymentsResponse.NoPayment> monthBills; // 相等月份的账单列表
    private Map<String, List<NoPaymentsResponse.NoPayment>> billsByMonth; // 存储"2017-02", [bill1, bill2...]，代表同一个月的账单列表
    /**
     * Running sum of the ticked bills, re-rounded to two decimals after every change and reset to
     * 0.0 after a successful payment.
     */
    private double totalAmount = 0.0;
    /**
     * Ids of the ticked bills in the order they were reported. Being a List, it stores an id twice
     * if it is reported twice, and each removal drops one copy.
     */
    private List<String> selectedBillIds = new ArrayList<>();
    /**
     * Month of the last bill placed in a group, compared with each bill's month to decide whether
     * a new group starts.
     */
    String currentMonth = "";

    @Override
    public int getLayout() {
        return R.layout.activity_no_cost_detail;
    }

    @Override
    public String getTitleString() {
        return ResourceUtils.getString(R.string.txt_detail_no_pay);
    }

    /**
     * Same order flow as the list screen: builds order_no, amount and extras, then opens the
     * PingppOne channel picker against CHARGE with the session token appended. The result comes
     * back through handlePaymentResult.
     */
    private void startPayment(String title, String mess, String orderId, int amount) {
        LogUtils.debug(title + "  " + mess + "  " + orderId + "  " + amount);

        try {
            PingppOne.enableChannels(new String[]{"", "alipay"});
            PingppOne.CONTENT_TYPE = "application/json";
            PingppLog.DEBUG = true;

            JSONObject orderParam = new JSONObject();
            JSONObject extras = new JSONObject();                    //额外的参数
            extras.put("subject", title);                            //商品描述
            extras.put("body", mess);                                //商品说明
            orderParam.put("order_no", orderId);                    //订单ID
            orderParam.put("amount", amount);
            orderParam.put("extras", extras);
            // 调用 PingppOne
            PingppOne.showPaymentChannels(CostCurrentNoPayDetailActivity.this.getSupportFragmentManager(), orderParam.toString(),
                    ApiUrls.CHARGE + "&token=" + SessionUtil.getToken(), this);
        } catch (JSONException e) {
            // A JSON error only prints the stack trace; no payment sheet opens.
            e.printStackTrace();
        }

    }

    /**
     * Only a code of 1 changes state; 0, -1 and any other code just show the toast. A null intent
     * is ignored.
     */
    @Override
    public void handlePaymentResult(Intent data) {
        if (data != null) {
            String errorMsg = "";
            // 支付页面返回处理
            int resultCode = data.getExtras().getInt("code");
            data.getExtras().getString("error_msg");
            switch (resultCode) {
                case 1:
                    errorMsg = "";
                    loadNoPayBills(false);
                    // The old selection refers to bills that are now paid, so the total, the ids
                    // and the shown total are cleared together.
                    totalAmount = 0.0;
                    selectedBillIds.clear();
                    totalText.setText("");
                    // Makes CostCurrentNoPayActivity reload its list in onResume when the user
                    // goes back.
                    SessionUtil.setRefreshNeeded(true);
                    break;
                case 0:
                    errorMsg = "";
                    break;
                case -1:
                    errorMsg = "";
                    break;
                default:
                    errorMsg = "";
                    break;
            }
            Toast.makeText(STApplication.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        noPayBills = (List<NoPaymentsResponse.NoPayment>) intent.getSerializableExtra("mNoPaymentList");

        // initViews must run first, because groupBillsByMonth sets its adapter on billList.
        initViews();
        groupBillsByMonth(); // 分类，按照月份
    }

    /**
     * Posts the empty JSON object {} to NO_PAY_BILLS. DetailBillsCallback receives the reply
     * together with this activity.
     */
    private void loadNoPayBills(boolean forcedDisplayLoading) {
        this.requestParams = new HashMap<String, String>();
        String requestBody = new Gson().toJson(requestParams);
        HttpClient.request(CostCurrentNoPayDetailActivity.this, ApiUrls.NO_PAY_BILLS, requestBody, forcedDisplayLoading, new DetailBillsCallback(this));
    }

    private void initViews() {
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        loadFailView.setReloadListener(this);
        billList = (ExpandableListView) findViewById(R.id.lv_no_cost_detail);
        billList.setGroupIndicator(null); // 不显示分组指示图标
        totalText = (TextView) findViewById(R.id.tv_detail_total_number);
        payButton = (TextView) findViewById(R.id.tv_pay_cost);
        payButton.setOnClickListener(this);
    }


    /**
     * Groups bills by the first seven characters of their yyyy-MM-dd date, joining only bills
     * whose months are adjacent in noPayBills. For example, dates 2017-02-03, 2017-02-20 and
     * 2017-03-01 give a group of two and a group of one. If a month reappears after a different
     * month, a fresh list is created and put under that key. The TreeMap orders the groups with
     * MonthOrderComparator.
     */
    final void groupBillsByMonth() {
        // 生成月份--账单 Map
        billsByMonth = new TreeMap<>(new MonthOrderComparator(this));
        for (int i = 0; i < noPayBills.size(); i++) {
            String date = noPayBills.get(i).getBillDateString("yyyy-MM-dd");
            String month = date.substring(0, 7); // 仅取年月，如 2017-02
            if (currentMonth.equals(month)) {
                monthBills.add(noPayBills.get(i)); //仍然为同一个月
            } else { //月份变换了
                currentMonth = month;
                monthBills = new ArrayList<>();
                monthBills.add(noPayBills.get(i));
                billsByMonth.put(month, monthBills); // 新月份的账单列表放入 Map
            }
        }

        adapter = new GroupedBillAdapter(this, billsByMonth, billsByMonth.size());
        adapter.setSelectionListener(this);
        billList.setAdapter(adapter);
        // 全展开
        for (int i = 0, count1 = billList.getCount(); i < count1; i++) {
            billList.expandGroup(i);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_cost:
                payBills();
                break;
            case R.id.tv_reload:
                // Unlike the retry on the list screen, this reload does not force the loading
                // view.
                loadNoPayBills(false);
                break;

        }
    }

    /**
     * Pays only the ticked bills, one {"billId": id} object each. With nothing ticked, the body is
     * [].
     */
    private void payBills() {
        ArrayList<Map<String, String>> multiListBills = new ArrayList<>();
        for (int i = 0; i < selectedBillIds.size(); i++) {
            Map<String, String> billId = new HashMap<>();
            billId.put("billId", selectedBillIds.get(i));
            multiListBills.add(billId);
        }
        String requestBody = new Gson().toJson(multiListBills);
        HttpClient.request(this, ApiUrls.PAY_BILLS, requestBody, false, new DetailPayBillsCallback(this));
    }

    /**
     * Adds the amount and re-rounds half up. Ticking 0.1 and then 0.2 gives 0.30000000000000004,
     * which is stored as 0.3. The double is turned into text directly, so 12.5 shows as "12.5",
     * not "12.50".
     */
    @Override
    public void onBillsSelected(double payAmount, List<String> selectedBillIds) {
        // 被选中
        totalAmount = totalAmount + payAmount;
        // JavaNumber的转换
        BigDecimal bd = new BigDecimal(totalAmount);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalAmount = bd.doubleValue();

        totalText.setText(totalAmount + "");

        // The parameter shadows the field, so this. is needed; each reported id is appended to the
        // field list.
        for (int i = 0; i < selectedBillIds.size(); i++)
            this.selectedBillIds.add(selectedBillIds.get(i));
    }


    /**
     * Mirrors onBillsSelected. For example, 0.3 minus 0.1 gives 0.19999999999999998, which rounds
     * to 0.2. Each reported id is removed once from the field list, and an id that is not there is
     * ignored.
     */
    @Override
    public void onBillsDeselected(double payAmount, List<String> selectedBillIds) {
        // 未被选中
        totalAmount = totalAmount - payAmount;
        // JavaNumber的转换
        BigDecimal bd = new BigDecimal(totalAmount);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalAmount = bd.doubleValue();

        totalText.setText(totalAmount + "");
        for (int i = 0; i < selectedBillIds.size(); i++)
            this.selectedBillIds.remove(selectedBillIds.get(i));
    }
}
