/*
 * Shows the stored region's unpaid bills grouped by house code, with a rounded total, and links to
 * a detail screen, one-key payment and a two-entry menu. onCreate binds views, sends the
 * unpaid-bills request with a dialog, fills the menu labels and subscribes a subscriber object to
 * String events on RxBus. showBills and the detail click read noPayments, which this class never
 * assigns, so code holding the activity must fill it before either runs. onDestroy ends the bus
 * subscription and clears the shared static pay button only when it is this instance's view.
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
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.NoPaymentsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.cost.BillGroupAdapter;
import com.dalromex.wygl.yz.adapter.popup.BillTypeAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;

public class PropertyBillActivity extends BaseTwoActivity implements View.OnClickListener {

    /**
     * Static, so the view outlives this activity unless cleared; onDestroy compares by identity so
     * that a newer instance's button is not wiped.
     */
    static TextView payButton; // cleared in onDestroy when it belongs to this instance
    private final PropertyBillHandler selectListener = new PropertyBillHandler(this);
    EmptyView emptyView;
    LoadFailView loadFailView;
    /**
     * Set to this in onCreate; showMenu passes it to the adapter and the popup.
     */
    Context context;
    RelativeLayout contentLayout2;
    List<NoPaymentsResponse.NoPayment> noPayments;
    private BillTypeAdapter menuAdapter;
    private ExpandableListView billList;
    private TextView totalText;
    private Subscription subscription;
    private DropdownPopup popupHelper;
    private ArrayList<String> menuItems;

    /**
     * showDialog is forwarded to postJsonWithDialog, and onCreate passes true; the reply goes to a
     * callback object built with this activity.
     */
    void loadBills(boolean showDialog) {
        // request parameters are kept in the inherited params field
        param = new HashMap<>();
        param.put("regionId", UserPrefs.getRegionId());
        param.put("houseId", "");
        String content = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getNoPaymentsUrl, content,showDialog,false, new PropertyBillCallback(this));
    }

    private void initViews() {
        // Labels for the menu opened from moreImage; showMenu hands this list to the adapter again
        // on every open.
        menuItems = new ArrayList<>();
        menuItems.add("历史账单");
        menuItems.add("缴费记录");
    }

    private void subscribeBus() {
        // Kept so onDestroy can unsubscribe; otherwise the subscriber, which holds this activity,
        // would stay registered on the bus.
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new PropertyBillPaySubscriber(this));
    }

    private void initViews4() {
        setTitleText(AppUtils.getString2(R.string.txt_property_bill));
        // moreImage comes from the base class; showing it and routing its clicks here is what
        // makes the menu reachable.
        moreImage.setVisibility(View.VISIBLE);
        moreImage.setOnClickListener(this);
        contentLayout2 = (RelativeLayout) findViewById(R.id.rlAll);
        LinearLayout detailLayout = (LinearLayout) findViewById(R.id.llDetail);
        billList = (ExpandableListView) findViewById(R.id.expandLvPropertyBill);
        // Only the list is null-checked; every other view is used directly.
        if (billList != null) {
            billList.setGroupIndicator(null);
        }
        totalText = (TextView) findViewById(R.id.tv_total_number);
        payButton = (TextView) findViewById(R.id.tv_one_key_to_pay);
        loadFailView= (LoadFailView) findViewById(R.id.loadFailView);
        loadFailView.setOnReloadListener(this);
        emptyView= (EmptyView) findViewById(R.id.emptyView);

        detailLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    final void showBills() {//展示账单
        if (noPayments.size() > 0) {
            contentLayout2.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Keying by house code in a TreeMap orders the groups by the comparator, and bills
            // that share a code land in one list in response order.
            Map<String, List<NoPaymentsResponse.NoPayment>> map = new TreeMap<>(new PropertyBillReverseComparator(this));
            for (int i = 0; i < noPayments.size(); i++) {
                String houseCode = noPayments.get(i).getHouseCode();
                if (map.containsKey(houseCode)) {
                    map.get(houseCode).add(noPayments.get(i));
                } else {
                    List<NoPaymentsResponse.NoPayment> data = new ArrayList<>();
                    data.add(noPayments.get(i));
                    map.put(houseCode, data);
                }
            }
            BillGroupAdapter adapter = new BillGroupAdapter(this, map);
            billList.setAdapter(adapter);
            // The count is read before expansion, while it still equals the number of groups.
            int count = billList.getCount();
            for (int i = 0; i < count; i++) {
                billList.expandGroup(i);
            }
            // The total covers every bill in noPayments across all houses.
            totalText.setText(String.format(AppUtils.getString2(R.string.ask_money), UiUtils.formatTwoDecimals(sumRealAmount())));
        } else {
            contentLayout2.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private double sumRealAmount() {
        // Amounts are summed as double and then rounded half-up to two places through BigDecimal;
        // for example 3.333 + 1.111 gives 4.444, returned as 4.44, and an empty list gives 0.0.
        double realAmount = 0.0;
        for (int i = 0; i < noPayments.size(); i++) {
            realAmount += noPayments.get(i).getRealAmount();
        }
        BigDecimal money = new BigDecimal(realAmount);
        money = money.setScale(2, BigDecimal.ROUND_HALF_UP);
        realAmount = money.doubleValue();
        return realAmount;
    }

    private void showMenu() {
        // Popup and adapter are created once and reused; the data is reset and a new listener is
        // attached on every open.
        if (popupHelper == null) {
            popupHelper = new DropdownPopup();
        }
        if (menuAdapter == null) {
            menuAdapter = new BillTypeAdapter(context);
        }
        menuAdapter.setData(menuItems);
        menuAdapter.notifyDataSetChanged();
        popupHelper.show(context, moreImage, menuAdapter);
        popupHelper.setOnItemSelectListener(new PropertyBillMenuListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDetail://账单详情
                Intent detailIntent = new Intent(this, PropertyBillDetailRefreshActivity.class);
                // The list is passed through a Serializable cast together with the rounded total,
                // so the next screen gets the bills and their sum at once.
                detailIntent.putExtra("noPaymentList", (Serializable) noPayments);
                detailIntent.putExtra("totalCost", sumRealAmount());
                startActivity(detailIntent);
                break;
            case R.id.tv_one_key_to_pay:  //一键缴费
                startActivity(new Intent(this, OneKeyPay2Activity.class));
                // A fade animation replaces the default transition for this launch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.ivMore:
                showMenu();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_bill);
        context = this;
        // initViews4 runs before loadBills, so the views showBills touches are bound before the
        // request is sent.
        initViews4();
        loadBills(true);

        initViews();
        subscribeBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (payButton == findViewById(R.id.tv_one_key_to_pay)) {
            payButton = null;
        }
    }
}
