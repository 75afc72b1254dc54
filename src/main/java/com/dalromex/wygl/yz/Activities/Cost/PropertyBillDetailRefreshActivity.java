/*
 * Shows the region's unpaid bills grouped by house and then by billing month in an expandable
 * list, and lets the user select groups for a one-key payment. The bill list arrives as an intent
 * extra, and buildGroups turns it into PropertyBillDetailFirstBean groups holding month-level
 * PropertyBillDetailSecondBean children. The activity registers itself as the adapter's selection
 * listener, and onSelectionAdded and onSelectionRemoved keep totalCost and selectedBillIds in
 * step. The pay button sends those two values to OneKeyPay2Activity under request code 2. A paid
 * result re-requests the bills from the no-payments endpoint and announces PAY_SUCCESS on RxBus.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailFirstBean;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailSecondBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;
import com.dalromex.wygl.yz.adapter.cost.BillDetailAdapter;
import com.dalromex.wygl.yz.adapter.cost.BillSelectionListener;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.pull.ILoadingLayout;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PropertyBillDetailRefreshActivity extends BaseToolbarActivity implements View.OnClickListener, BillSelectionListener {

    /**
     * Shared with detailAdapter by reference; buildGroups clears and refills this same list, so
     * notifyDataSetChanged picks up new data without a new adapter.
     */
    private ArrayList<PropertyBillDetailFirstBean> groupBeans = new ArrayList<>();
    /**
     * Filled from the noPaymentList extra; buildGroups calls size() on it, so it must be non-null
     * before any build.
     */
    List<NoPayment> noPayments;
    private BillDetailAdapter detailAdapter;
    /**
     * Ids of the bills in the selected groups. ArrayList keeps duplicates and remove drops only
     * the first match, so every add needs a matching remove.
     */
    private ArrayList<String> selectedBillIds = new ArrayList<>();
    /**
     * Static, so it outlives this instance; onDestroy clears it only while it still points at this
     * activity's own view.
     */
    static TextView payCostText;
    TextView totalText;
    /**
     * Running sum of realAmount over the selected groups; it is reset to 0 on every rebuild and
     * after a successful payment.
     */
    double totalCost;
    private ExpandableListView listView;
    PullToRefreshExpandableListView refreshList;
    private EmptyView emptyView;
    private RelativeLayout billLayout;
    private Context context;

    /**
     * Receives message 1 queued after the pay button is pressed; onDestroy removes any pending
     * messages.
     */
    private final PropertyBillDetailRefreshHandler handler = new PropertyBillDetailRefreshHandler(this);

    /**
     * Posts the region id as a JSON body to the no-payments endpoint. toShowDialog is passed
     * straight to NetworkApi, and PropertyBillDetailRefreshCallback, which holds this activity,
     * handles the response.
     */
    final void requestBills(boolean toShowDialog) {
        param = new HashMap<>();
        param.put("regionId",UserPrefs.getRegionId());
        param.put("houseId","");

        Gson gson = new Gson();
        String jsonBody = gson.toJson(param);

        NetworkApi.postJsonWithDialog(this, ServerConfig.getNoPaymentsUrl,
                jsonBody, toShowDialog, false, new PropertyBillDetailRefreshCallback(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Views must be bound first, because loadIntentData calls buildGroups, which writes to
        // totalText, billLayout and listView.
        initViews();
        loadIntentData();
    }

    private void initViews() {
        billLayout = (RelativeLayout) findViewById(R.id.rlBill);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        refreshList = (PullToRefreshExpandableListView) findViewById(R.id.expandList);
        totalText = (TextView) findViewById(R.id.tv_detail_total_number);
        payCostText = (TextView) findViewById(R.id.tv_pay_cost);
        listView = refreshList.getRefreshableView();
        ILoadingLayout loadingLayout = refreshList.getLoadingLayoutProxy(true, false);
        loadingLayout.setPullLabel("下拉刷新...");
        loadingLayout.setRefreshingLabel("正在刷新...");
        loadingLayout.setReleaseLabel("松开刷新...");

        refreshList.setOnRefreshListener(new PropertyBillDetailRefreshListener(this));
        listView.setOnGroupClickListener(new PropertyBillDetailRefreshGroupClickListener(this));
        payCostText.setOnClickListener(this);
    }

    private void loadIntentData() {
        // The cast is unchecked, so the sender must put a List of NoPayment under noPaymentList; a
        // missing extra leaves noPayments null.
        noPayments = (List<NoPayment>) getIntent().getSerializableExtra("noPaymentList");
        buildGroups();
    }

    /**
     * Rebuilds the groups from noPayments and discards any selection. Bills are bucketed by house
     * code, each house's bills are bucketed by billing month, and each month and each house gets
     * the sum of its realAmount values. Example: a house with bills of 10.5 and 20 in one month
     * and 5 in another gets month totals of 30.5 and 5 and a house total of 35.5.
     */
    final void buildGroups() {
        if (noPayments.size() != 0) {
            // The old selection goes with the old groups, so the total and the selected ids
            // restart at zero.
            groupBeans.clear();
            selectedBillIds.clear();
            totalCost = 0;
            totalText.setText("￥0.00");
            billLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // Houses are ordered by PropertyBillDetailRefreshComparator; the loop appends each
            // bill to its house's list and creates the list the first time a house code appears.
            Map<String, List<NoPayment>> houseListMap = new TreeMap<>(new PropertyBillDetailRefreshComparator(this));
            Map<String, Map<String, List<NoPayment>>> timeListMap = new HashMap<>();

            for (int i = 0; i < noPayments.size(); i++) {//房间分组
                String housecode = noPayments.get(i).getHouseCode();
                if (houseListMap.containsKey(housecode)) {
                    houseListMap.get(housecode).add(noPayments.get(i));
                } else {
                    List<NoPayment> noPaymentHouseList = new ArrayList<>();
                    noPaymentHouseList.add(noPayments.get(i));
                    houseListMap.put(housecode, noPaymentHouseList);
                }
            }

            for (Map.Entry<String, List<NoPayment>> stringListEntry : houseListMap.entrySet()) {
                List<NoPayment> noPayment = stringListEntry.getValue();
                // Month keys within one house are ordered by
                // PropertyBillDetailRefreshSortComparator.
                Map<String, List<NoPayment>> timeListMaps = new TreeMap<>(new PropertyBillDetailRefreshSortComparator(this));
                String yearAndMonth;
                for (NoPayment payment : noPayment) {
                    yearAndMonth = payment.getBillDateString("yyyy年MM月");
                    // The yyyy年MM月 pattern gives four year digits, a marker, two month digits and
                    // a marker, eight characters in all. The substring keeps exactly those; a
                    // string shorter than eight characters would throw
                    // StringIndexOutOfBoundsException.
                    yearAndMonth = yearAndMonth.substring(0, 8);
                    if (timeListMaps.containsKey(yearAndMonth)) {
                        timeListMaps.get(yearAndMonth).add(payment);
                    } else {
                        List<NoPayment> paymentList = new ArrayList<>();
                        paymentList.add(payment);
                        timeListMaps.put(yearAndMonth, paymentList);
                    }
                }
                timeListMap.put(stringListEntry.getKey(), timeListMaps);
            }


            //按房间和月份重新组装数组
            ArrayList<PropertyBillDetailFirstBean> groupList = new ArrayList<>();
            double allMoney;
            for (Map.Entry<String, Map<String, List<NoPayment>>> stringMapEntry : timeListMap.entrySet()) {
                Map<String, List<NoPayment>> entrys = stringMapEntry.getValue();
                PropertyBillDetailFirstBean groupBean = new PropertyBillDetailFirstBean();
                allMoney = 0;
                // Collects every bill id of the house across all its months and stores it on the
                // group with setBillList.
                ArrayList<String> billList = new ArrayList<>();
                ArrayList<PropertyBillDetailSecondBean> billDetailSecondBeen = new ArrayList<>();
                for (Map.Entry<String, List<NoPayment>> listEntry : entrys.entrySet()) {
                    PropertyBillDetailSecondBean childBean = new PropertyBillDetailSecondBean();
                    // The cast holds because each month list was created as an ArrayList in the
                    // grouping loop above.
                    ArrayList<NoPayment> childBeans = (ArrayList<NoPayment>) listEntry.getValue();
                    double gourpMoney = 0;

                    for (NoPayment noPayment3 : childBeans) {
                        gourpMoney = gourpMoney + noPayment3.getRealAmount();
                        billList.add(noPayment3.getId());
                    }
                    childBean.setDate(listEntry.getKey());
                    childBean.setGroupMoney(gourpMoney);
                    childBean.setNoPaymentArrayList(childBeans);
                    billDetailSecondBeen.add(childBean);
                    allMoney += gourpMoney;
                }
                groupBean.setBillList(billList);
                groupBean.setPropertyBillDetailSecondBeenData(billDetailSecondBeen);
                groupBean.setGroupMoney(allMoney);
                // Every group is labelled with the current region name from UserPrefs.
                groupBean.setCommunity(UserPrefs.getRegionName());
                groupBean.setHouseCode(stringMapEntry.getKey());
                groupList.add(groupBean);
            }
            groupBeans.addAll(groupList);

            // The adapter is built once around groupBeans; later rebuilds only notify it, because
            // the list object stays the same.
            if (detailAdapter == null) {
                detailAdapter = new BillDetailAdapter(this, groupBeans);
                listView.setAdapter(detailAdapter);
            } else {
                detailAdapter.notifyDataSetChanged();
            }

            // The listener is set again on every rebuild, whether the adapter was just created or
            // reused.
            detailAdapter.setSelectionListener(this);

            // All house groups start expanded.
            int groupCount = detailAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                listView.expandGroup(i);
            }

        } else {
            // With no bills only the empty view shows; groupBeans, the selection and the total
            // keep their previous contents.
            billLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSelectionAdded(double realAmount, List<String> billList) {
        totalCost = totalCost + realAmount;
        totalText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(totalCost)));
        for (int i = 0; i < billList.size(); i++) {
            selectedBillIds.add(billList.get(i));
        }

    }

    @Override
    public void onSelectionRemoved(double realAmount, List<String> billList) {
        totalCost = totalCost - realAmount;
        totalText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(totalCost)));
        for (int i = 0; i < billList.size(); i++) {
            selectedBillIds.remove(billList.get(i));
        }

    }

    /**
     * Layout and title hooks that BaseToolbarActivity asks for.
     */
    @Override
    public int getLayout() {


        return R.layout.activity_property_bill_detail_refresh;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_no_pay_detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 matches the pay launch in onClick; payBackCode defaults to 1, so only an
        // explicit 0 counts as paid.
        if (requestCode == 2 && data != null) {
            if (data.getIntExtra("payBackCode", 1) == 0) {
                // Reloads the bills without a dialog, zeroes the total and posts PAY_SUCCESS on
                // RxBus, where PropertyBillRefreshActivity listens for String events.
                requestBills(false);
                totalCost = 0;
                totalText.setText("￥0.0");
                RxBus.getInstance().post("PAY_SUCCESS");
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_pay_cost://一键付款

                // With nothing selected it shows a warning and returns without launching payment.
                if (selectedBillIds.size() == 0) {
                    ToastUtils.showToast(context, "请选择要付款的账单");
                    return;
                }

                intent = new Intent(this, OneKeyPay2Activity.class);
                // Sends the selected ids and their running total; the answer comes back in
                // onActivityResult under request code 2.
                intent.putExtra("billIdList", selectedBillIds);
                intent.putExtra("totalCost", totalCost);
                startActivityForResult(intent, 2);
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                // The pay button is made unclickable, and message 1 is queued on handler for two
                // seconds later.
                payCostText.setClickable(false);
                handler.sendEmptyMessageDelayed(1, 2000);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped so none reach this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        // payCostText is static and may already hold a newer instance's view. Clearing it only
        // when it is still this activity's view releases this reference without touching the other
        // instance's.
        if (payCostText == findViewById(R.id.tv_pay_cost)) {
            payCostText = null;
        }
        super.onDestroy();
    }
}
