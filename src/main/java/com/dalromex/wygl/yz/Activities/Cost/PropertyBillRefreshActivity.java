/*
 * Loads the current region's unpaid bills, groups them by house code for an expandable list, and
 * shows their total rounded to two decimals. requestBills posts to the no-payments endpoint and
 * PropertyBillRefreshCallback handles the response; updateBillList then rebuilds groupedBills for
 * BillGroupAdapter from noPayments. The pay-all button sends every bill id with totalMoney to
 * OneKeyPay2Activity under request code 1, and a paid result triggers a reload without a dialog.
 * The detail row hands the raw list to PropertyBillDetailRefreshActivity. An RxBus String
 * subscription runs from onCreate until onDestroy.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse.NoPayment;
import com.dalromex.wygl.yz.adapter.cost.BillGroupAdapter;
import com.dalromex.wygl.yz.adapter.popup.BillTypeAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.dalromex.wygl.yz.widget.pull.ILoadingLayout;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshExpandableListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;

public class PropertyBillRefreshActivity extends BaseTwoActivity implements View.OnClickListener {

    private BillGroupAdapter adapter;

    RelativeLayout contentLayout4;
    EmptyView emptyView;
    LoadFailView loadFailView;
    /**
     * Starts as an empty list so that updateBillList and the pay and detail buttons work before
     * any response arrives; it must stay non-null.
     */
    List<NoPayment> noPayments = new ArrayList<>();
    /**
     * Static; onDestroy clears it only while it still points at this activity's own button.
     */
    static TextView payButton;
    PullToRefreshExpandableListView refreshList;
    private DropdownPopup popup;
    /**
     * The same map object is handed to the adapter through setData; updateBillList clears and
     * refills it.
     */
    private Map<String, List<NoPayment>> groupedBills = new HashMap<>();
    private ExpandableListView listView;
    /**
     * Rounded total from the last updateBillList; the pay-all button sends it as totalCost.
     */
    private double totalMoney = 0d;

    private TextView titleText;
    private BillTypeAdapter typeAdapter;
    private ArrayList<String> tabTitles;
    Context context;
    private Subscription subscription;


    private final PropertyBillRefreshHandler handler = new PropertyBillRefreshHandler(this);

    /**
     * Same request as the detail screen: the region id as a JSON body to the no-payments endpoint,
     * with the dialog flag passed to NetworkApi and the response handled by
     * PropertyBillRefreshCallback.
     */
    void requestBills(boolean toShowDialog) {
        param = new HashMap<>();
        param.put("regionId",UserPrefs.getRegionId());
        param.put("houseId","");

        Gson gson = new Gson();
        String jsonBody = gson.toJson(param);
        Logger.debug("jsonBody  "+jsonBody);

        NetworkApi.postJsonWithDialog(this, ServerConfig.getNoPaymentsUrl,
                jsonBody, toShowDialog, false, new PropertyBillRefreshCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_bill_refresh);

        context = this;
        // Views, adapter and listeners are bound before the first request so its callback finds
        // them ready; tabTitles is needed only when the more menu opens.
        initViews5();
        requestBills(true);
        initViews();
        subscribeEvents();
    }

    private void initViews() {
        tabTitles = new ArrayList<>();
        tabTitles.add("历史账单");
        tabTitles.add("缴费记录");
    }

    private void subscribeEvents() {
        // Subscribes PropertyBillRefreshPaySubscriber to String events on RxBus, where the detail
        // screen posts PAY_SUCCESS; the subscription is kept so onDestroy can end it.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new PropertyBillRefreshPaySubscriber(this));
    }


    private void initViews5() {
        setTitleText(AppUtils.getString2(R.string.txt_property_bill));
        moreImage.setVisibility(View.VISIBLE);

        contentLayout4 = (RelativeLayout) findViewById(R.id.rlAll);
        LinearLayout lvDetail = (LinearLayout) findViewById(R.id.llDetail);
        refreshList = (PullToRefreshExpandableListView) findViewById(R.id.expandLvPropertyBill);
        titleText = (TextView) findViewById(R.id.tv_total_number);
        payButton = (TextView) findViewById(R.id.tv_one_key_to_pay);
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        // Reload clicks from the load-fail view come back to this activity's onClick.
        loadFailView.setOnReloadClickListener(this);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        moreImage.setOnClickListener(this);
        lvDetail.setOnClickListener(this);
        payButton.setOnClickListener(this);

        ILoadingLayout loadingLayout = refreshList.getLoadingLayoutProxy(true, false);
        loadingLayout.setPullLabel("下拉刷新...");
        loadingLayout.setRefreshingLabel("正在刷新...");
        loadingLayout.setReleaseLabel("松开刷新...");

        listView = refreshList.getRefreshableView();
        // The adapter is created once here; updateBillList only refreshes its data.
        adapter = new BillGroupAdapter(this);
        listView.setAdapter(adapter);

        refreshList.setOnRefreshListener(new PropertyBillRefreshListener(this));

    }
    /**
     * Rebuilds the house grouping from noPayments. Each bill is appended to its house code's list
     * in a TreeMap ordered by PropertyBillRefreshComparator, the result replaces the contents of
     * groupedBills, and all groups are expanded. With an empty list only the empty view is shown,
     * and the adapter keeps its old data.
     */
    final void updateBillList() {
        if (noPayments.size() > 0) {
            groupedBills.clear();
            contentLayout4.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            Map<String, List<NoPayment>> tempMap = new TreeMap<>(new PropertyBillRefreshComparator(this));

            for (int i = 0; i < noPayments.size(); i++) {
                String houseCode = noPayments.get(i).getHouseCode();
                if (tempMap.containsKey(houseCode)) {
                    tempMap.get(houseCode).add(noPayments.get(i));
                } else {
                    List<NoPayment> billList = new ArrayList<>();
                    billList.add(noPayments.get(i));
                    tempMap.put(houseCode, billList);
                }

            }

            groupedBills.putAll(tempMap);
            // setData receives the same groupedBills object each time, and notifyDataSetChanged
            // redraws it.
            adapter.setData(groupedBills);

            adapter.notifyDataSetChanged();

            // The total covers all bills, not a selection, and is shown through the ask_money
            // format string.
            totalMoney = calculateTotal();
            titleText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(totalMoney)));

            int groupCount = adapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                listView.expandGroup(i);
            }


        } else {
            contentLayout4.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sums realAmount over every bill as a double, then rounds half-up to two decimals through
     * BigDecimal. Example: 12.3 + 4.567 = 16.867 becomes 16.87.
     */
    private double calculateTotal() {
        double totalValue = 0;
        for (int i = 0; i < noPayments.size(); i++) {
            totalValue += noPayments.get(i).getRealAmount();
        }
        BigDecimal b = new BigDecimal(totalValue);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void showMoreMenu() {
        // The popup and its adapter are created on first use and then reused; the data and the
        // item listener are set again on every open.
        if (popup == null) {
            popup = new DropdownPopup();
        }
        if (typeAdapter == null) {
            typeAdapter = new BillTypeAdapter(context);
        }
        typeAdapter.setData(tabTitles);
        typeAdapter.notifyDataSetChanged();
        popup.show(context, moreImage, typeAdapter);
        popup.setOnItemSelectListener(new PropertyBillRefreshMenuListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the pay-all launch. Only payBackCode 0 reloads, without a dialog,
        // and a missing extra defaults to 1.
        if (requestCode == 1 && data != null) {
            if (data.getIntExtra("payBackCode", 1) == 0) {
                requestBills(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.ivMore:
                showMoreMenu();
                break;
            case R.id.tv_reload:
                requestBills(true);
                break;
            case R.id.tv_one_key_to_pay:  //马上缴费
                // Pays every unpaid bill: the ids of the whole list are collected, and totalMoney
                // is sent as the total.
                ArrayList<String> billList = new ArrayList<>();
                for (int i = 0; i < noPayments.size(); i++) {
                    billList.add(noPayments.get(i).getId());
                }

                intent = new Intent(this, OneKeyPay2Activity.class);
                intent.putExtra("billIdList", billList);
                intent.putExtra("totalCost", totalMoney);
                startActivityForResult(intent, 1);
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;

            case R.id.llDetail: //查看账单详情
                Intent intent1 = new Intent(this, PropertyBillDetailRefreshActivity.class);
                // The cast requires the list held at that moment to implement Serializable, which
                // the initial ArrayList does. totalCost is recomputed here rather than taken from
                // totalMoney.
                intent1.putExtra("noPaymentList", (Serializable) noPayments);
                intent1.putExtra("totalCost", calculateTotal());
                startActivity(intent1);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            // Ending the subscription stops bus events from reaching this destroyed activity.
            subscription.unsubscribe();
        }
        // Clears the static button only if it is still this activity's view, so a newer instance's
        // reference is left alone.
        if (payButton == findViewById(R.id.tv_one_key_to_pay)) {
            payButton = null;
        }
    }
}
