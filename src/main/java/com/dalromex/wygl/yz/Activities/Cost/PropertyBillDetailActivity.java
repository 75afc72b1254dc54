/*
 * Shows the unpaid bills passed in the intent, grouped by house code and then by bill month, and
 * keeps a running total of the groups the user selects. onCreate binds views, then loadBillData
 * reads "noPaymentList" and showBills builds one PropertyBillDetailFirstBean per house, each
 * holding one PropertyBillDetailSecondBean per month, for BillDetailAdapter. This activity is
 * registered as the adapter's selection listener, so onSelectionAdded and onSelectionRemoved keep
 * total, the total label and selectedBillIds in step. The pay button needs at least one selected
 * id; it then builds the payment list, becomes unclickable, and message 1 is posted to the handler
 * two seconds later.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailFirstBean;
import com.dalromex.wygl.yz.Entities.PropertyBillDetailSecondBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.cost.BillDetailAdapter;
import com.dalromex.wygl.yz.adapter.cost.BillSelectionListener;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PropertyBillDetailActivity extends BaseToolbarActivity implements View.OnClickListener, BillSelectionListener {

    /**
     * Static; onDestroy always sets it back to null.
     */
    static TextView payButton;
    private final PropertyBillDetailHandler handler = new PropertyBillDetailHandler(this);
    private Context context;
    private TextView totalText;
    private EmptyView emptyView;
    private RelativeLayout contentLayout3;
    private List<NoPaymentsResponse.NoPayment> noPayments;
    private ExpandableListView billList;
    /**
     * Ids can repeat if the same bill is reported twice; removal drops one occurrence per id.
     */
    private List<String> selectedBillIds = new ArrayList<>();
    /**
     * Running sum of the selected amounts, raised and lowered by the selection callbacks.
     */
    private double total;

    private void initViews() {

        contentLayout3 = (RelativeLayout) findViewById(R.id.rlBill);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        billList = (ExpandableListView) findViewById(R.id.expandList);
        totalText = (TextView) findViewById(R.id.tv_detail_total_number);
        payButton = (TextView) findViewById(R.id.tv_pay_cost);

        // Group clicks go to a separate listener object that receives this activity.
        billList.setOnGroupClickListener(new PropertyBillDetailGroupClickListener(this));

        payButton.setOnClickListener(this);
    }

    private void loadBillData() {
        // Unchecked cast of the serializable extra stored under "noPaymentList".
        noPayments = (List<NoPaymentsResponse.NoPayment>) getIntent().getSerializableExtra("noPaymentList");
        showBills();
    }

    private void showBills() {
        // An empty list shows the empty view and returns before any grouping.
        if (noPayments.size() == 0) {
            contentLayout3.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            contentLayout3.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // 1 把全部帐单按照房子房间分类
        Map<String, List<NoPaymentsResponse.NoPayment>> map = new TreeMap<>(new PropertyBillDetailComparator(this));
        // The TreeMap orders house codes by its comparator, and bills with the same code are
        // appended in input order.
        for (int i = 0; i < noPayments.size(); i++) {
            String houseCode = noPayments.get(i).getHouseCode();
            if (map.containsKey(houseCode)) {
                map.get(houseCode).add(noPayments.get(i));
            } else {
                List<NoPaymentsResponse.NoPayment> noPaymentslist = new ArrayList<>();
                noPaymentslist.add(noPayments.get(i));
                map.put(houseCode, noPaymentslist);
            }
        }

        // 2 按账单日时间分类
        Map<String, Map<String, ArrayList<NoPaymentsResponse.NoPayment>>> latestData = new HashMap<>();
        for (Map.Entry<String, List<NoPaymentsResponse.NoPayment>> entry : map.entrySet()) {
            List<NoPaymentsResponse.NoPayment> noPaymentslist = entry.getValue();
            // Each house gets its own month map, ordered by PropertyBillDetailSortComparator.
            Map<String, ArrayList<NoPaymentsResponse.NoPayment>> map1 = new TreeMap<>(new PropertyBillDetailSortComparator(this));
            for (NoPaymentsResponse.NoPayment noPayment : noPaymentslist) {

                // The month key is the bill date formatted as "yyyy年MM月", and all bills with the
                // same key fall into one list.
                String billMonth = noPayment.getBillDateString("yyyy年MM月").substring(0, 8);
                if (map1.containsKey(billMonth)) {
                    map1.get(billMonth).add(noPayment);
                } else {
                    ArrayList<NoPaymentsResponse.NoPayment> noPaymentArrayList = new ArrayList<>();
                    noPaymentArrayList.add(noPayment);
                    map1.put(billMonth, noPaymentArrayList);
                }

            }
            latestData.put(entry.getKey(), map1);
        }
        // 3 包装新数据

        ArrayList<PropertyBillDetailFirstBean> propertyBillDetailFirstBeanData = new ArrayList<>();
        for (Map.Entry<String, Map<String, ArrayList<NoPaymentsResponse.NoPayment>>> entry : latestData.entrySet()) {
            Map<String, ArrayList<NoPaymentsResponse.NoPayment>> map2 = entry.getValue();
            PropertyBillDetailFirstBean propertyBillDetailFirstBean = new PropertyBillDetailFirstBean();
            // billIds gathers the ids of the house's bills across all of its months, while each
            // month bean keeps its own bill list.
            ArrayList<String> billIds = new ArrayList<>();
            double group = 0;
            ArrayList<PropertyBillDetailSecondBean> propertyBillDetailSecondBeenData = new ArrayList<>();
            PropertyBillDetailSecondBean propertyBillDetailSecondBean;
            for (Map.Entry<String, ArrayList<NoPaymentsResponse.NoPayment>> entry2 : map2.entrySet()) {
                propertyBillDetailSecondBean = new PropertyBillDetailSecondBean();
                // 构建 PropertyBillDetailSecondBeen
                ArrayList<NoPaymentsResponse.NoPayment> noPayments = entry2.getValue();
                // Example: a house with bills of 100 and 20 in one month and 50 in another gets
                // month sums of 120 and 50 and a house sum of 170.
                double money = 0.0;
                for (NoPaymentsResponse.NoPayment noPayment : noPayments) {
                    money += noPayment.getRealAmount();
                    billIds.add(noPayment.getId());
                }
                propertyBillDetailSecondBean.setDate(entry2.getKey());
                propertyBillDetailSecondBean.setGroupMoney(money);
                propertyBillDetailSecondBean.setNoPaymentArrayList(noPayments);
                propertyBillDetailSecondBeenData.add(propertyBillDetailSecondBean);
                // 构建 PropertyBillDetailFirstBean
                group += money;
            }
            propertyBillDetailFirstBean.setBillList(billIds);
            propertyBillDetailFirstBean.setPropertyBillDetailSecondBeenData(propertyBillDetailSecondBeenData);
            propertyBillDetailFirstBean.setGroupMoney(group);
            // Every house bean gets the stored region name as its community.
            propertyBillDetailFirstBean.setCommunity(UserPrefs.getRegionName());
            propertyBillDetailFirstBean.setHouseCode(entry.getKey());
            propertyBillDetailFirstBeanData.add(propertyBillDetailFirstBean);
        }

        BillDetailAdapter billDetailAdapter = new BillDetailAdapter(this, propertyBillDetailFirstBeanData);
        billDetailAdapter.setSelectionListener(this);
        billList.setAdapter(billDetailAdapter);
        // The count is read before expansion, so it equals the number of house groups.
        int count = billList.getCount();
        for (int i = 0; i < count; i++) {
            billList.expandGroup(i);
        }
    }

    private void submitPayment() {
        // One single-key map (billId) is built per selected id in selection order, so repeated ids
        // repeat in the list.
        ArrayList<Map<String, String>> payList = new ArrayList<>();
        for (int i = 0; i < selectedBillIds.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("billId", selectedBillIds.get(i));
            payList.add(map);
        }
        new Gson().toJson(payList);
    }

    @Override
    public void onSelectionAdded(double money, List<String> billids) {
        // total changes by the reported amount, the label shows it with two decimals, and the ids
        // are appended.
        total += money;
        totalText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(total)));
        for (int i = 0; i < billids.size(); i++) {
            selectedBillIds.add(billids.get(i));
        }
    }

    @Override
    public void onSelectionRemoved(double money, List<String> billids) {
        // Subtracts the amount and removes the first matching occurrence of each id; List.remove
        // ignores an id that is not present.
        total -= money;
        totalText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(total)));
        for (int i = 0; i < billids.size(); i++) {
            selectedBillIds.remove(billids.get(i));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_property_bill_detail;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_no_pay_detail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_cost: // 支付
                // With nothing selected, a toast is shown and no payment list is built.
                if (selectedBillIds.size() == 0) {
                    ToastUtils.showToast(context, "请选择要付款的账单");
                    return;
                }
                submitPayment();

                // Made unclickable before message 1 is queued on the handler for 2000 ms.
                payButton.setClickable(false);
                // 防止重复点击
                handler.sendEmptyMessageDelayed(1, 2000L);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message so the handler does not act after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        payButton = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before a click reaches the toast in onClick, and initViews must run
        // before loadBillData because showBills writes into the bound views.
        context = this;
        initViews();
        loadBillData();
    }
}
