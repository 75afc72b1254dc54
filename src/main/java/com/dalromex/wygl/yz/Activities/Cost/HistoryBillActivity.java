/*
 * Fetches the region's monthly bills for a month range, with an optional house, and regroups them
 * into an expandable list: one group per month, one child per house. initDateRange sets a
 * six-month default range before the first request. Each answer goes through
 * HistoryMonthlyBillsCallback to renderBills, which rebuilds monthGroups, the list the adapter
 * shares. The filter screen returns new bounds or a house through onActivityResult, which
 * overwrites only the values it was given and requests again. Reload on the failure view sends the
 * same request again.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Entities.MonthlyBillFirstBean;
import com.dalromex.wygl.yz.Entities.MonthlyBillSecondBean;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse.MonthlyBill;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils3;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 历史账单: the region's bills of a month range (by default the last six months), newest month
 * first, each month split by house with the house's total and whether it is settled. "筛选" opens
 * ScreenHisActivity to pick the house and the months.
 */
public class HistoryBillActivity extends BaseTwoActivity implements View.OnClickListener {

    Context context;
    LoadFailView loadFailView;
    EmptyView emptyView;
    private ExpandableListView billList;
    private HistoryMonthAdapter adapter;
    /**
     * Shared by reference with HistoryMonthAdapter, so renderBills rebuilds this list in place
     * instead of replacing it.
     */
    private final ArrayList<MonthlyBillFirstBean> monthGroups = new ArrayList<>();

    /**
     * startYear and startMonth are set only by initDateRange and are passed to the filter screen
     * as its start point.
     */
    private int startYear;
    private int startMonth;
    /**
     * beginMonth and endMonth are the millisecond bounds sent to the server; the yyyy-MM strings
     * beside them are only handed to the filter screen.
     */
    private long beginMonth;
    private long endMonth;
    private String startYearMonth;
    private String currentYearMonth;
    /**
     * Null until the filter screen returns a house; requests then send an empty string.
     */
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bill);
        context = this;
        setTitleText(AppUtils.getString2(R.string.txt_payment_history));
        setRightText("筛选");
        findViewById(R.id.tvRight).setOnClickListener(this);

        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        loadFailView.setOnReloadClickListener(this);
        billList = (ExpandableListView) findViewById(R.id.lvHistoryBill);
        billList.setGroupIndicator(null);
        // The group click listener gets the activity; groups are expanded in code after each
        // render.
        billList.setOnGroupClickListener(new HistoryBillGroupClickListener(this));
        adapter = new HistoryMonthAdapter(this, monthGroups);
        billList.setAdapter(adapter);

        // The range must be set before the first request, because requestBills reads beginMonth
        // and endMonth.
        initDateRange();
        requestBills();
    }

    /**
     * Six months up to the current one, as on the payment records screen.
     */
    private void initDateRange() {
        Date nowDate = new Date();
        currentYearMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(nowDate);
        int endYear = Integer.parseInt(currentYearMonth.substring(0, 4));
        int endMonthNumber = Integer.parseInt(currentYearMonth.substring(5, 7));
        // The start is five months back, so the range covers six months counting the current one;
        // e.g. month 3 gives -2, which wraps to month 10 of the previous year, and month 8 gives
        // month 3 of the same year.
        startMonth = endMonthNumber - 5;
        if (startMonth <= 0) {
            startMonth = startMonth + 12;
            startYear = endYear - 1;
        } else {
            startYear = endYear;
        }
        // Months below 10 get a leading zero, so month 3 becomes "03" both in startYearMonth and
        // in the string given to parseDate.
        String startMonthStr = startMonth < 10 ? "0" + startMonth : ("" + startMonth);
        startYearMonth = startYear + "-" + startMonthStr;
        // If parsing fails the trace is printed and beginMonth keeps its previous value, which is
        // 0 on the first run.
        try {
            beginMonth = DateUtils3.parseDate(startYear + startMonthStr + "00000000");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        endMonth = DateUtils3.getMonthEndTime(endYear, endMonthNumber);
    }

    private void requestBills() {
        Map<String, String> body = new HashMap<>();
        body.put("regionId", UserPrefs.getRegionId());
        body.put("houseId", houseId == null ? "" : houseId);
        body.put("beginMonth", beginMonth + "");
        body.put("endMonth", endMonth + "");
        // The fourth argument is true here, while the life service screens pass false;
        // HistoryMonthlyBillsCallback deals with the answer.
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMonthlyBillsUrl, new Gson().toJson(body), true, false,
                new HistoryMonthlyBillsCallback(this));
    }

    /**
     * Groups the bills by month, then by house, and shows them all expanded.
     */
    final void renderBills(MonthlyBillsResponse response) {
        // Cleared even when the result is null, so a null answer shows the empty view rather than
        // the old bills.
        monthGroups.clear();
        List<MonthlyBill> bills = response.getResult();
        if (bills != null) {
            // Two levels of TreeMap: months ordered by HistoryBillMonthComparator, and within each
            // month, houses ordered by HistoryBillOrderComparator, keyed by house code.
            Map<String, Map<String, ArrayList<MonthlyBill>>> months = new TreeMap<>(new HistoryBillMonthComparator(this));
            for (MonthlyBill bill : bills) {
                // The month key is the formatted text that appears as the group heading, so bills
                // whose dates format to the same text fall into one group.
                String month = bill.getBillDateString("yyyy年MM月");
                Map<String, ArrayList<MonthlyBill>> houses = months.get(month);
                if (houses == null) {
                    houses = new TreeMap<>(new HistoryBillOrderComparator(this));
                    months.put(month, houses);
                }
                ArrayList<MonthlyBill> houseBills = houses.get(bill.getHouseCode());
                if (houseBills == null) {
                    houseBills = new ArrayList<>();
                    houses.put(bill.getHouseCode(), houseBills);
                }
                houseBills.add(bill);
            }
            // One comparator instance is shared by every house list; it compares the bills' full
            // date-time strings.
            final HistoryBillSortComparator dateOrder = new HistoryBillSortComparator(this);
            for (Map.Entry<String, Map<String, ArrayList<MonthlyBill>>> monthEntry : months.entrySet()) {
                ArrayList<MonthlyBillSecondBean> houseBeans = new ArrayList<>();
                for (Map.Entry<String, ArrayList<MonthlyBill>> houseEntry : monthEntry.getValue().entrySet()) {
                    ArrayList<MonthlyBill> houseBills = houseEntry.getValue();
                    // Newest bill first within a house.
                    Collections.sort(houseBills, new Comparator<MonthlyBill>() {
                        @Override
                        public int compare(MonthlyBill b1, MonthlyBill b2) {
                            return dateOrder.compare(b1.getBillDateString("yyyy-MM-dd HH:mm:ss"),
                                    b2.getBillDateString("yyyy-MM-dd HH:mm:ss"));
                        }
                    });
                    // Totals use realAmount; e.g. bills of 120.50 and 30.00 give a group total of
                    // 150.50, built up in double arithmetic.
                    double money = 0;
                    // A house is settled only if every one of its bills has state 3; a single bill
                    // in any other state marks it unsettled. Every house list holds at least one
                    // bill.
                    boolean settled = true;
                    for (MonthlyBill bill : houseBills) {
                        money += bill.getRealAmount();
                        // State 3 is paid (see CostMonthlyBillItemDetailActivity).
                        if (bill.getState() != 3) {
                            settled = false;
                        }
                    }
                    MonthlyBillSecondBean houseBean = new MonthlyBillSecondBean();
                    houseBean.setHouseCode(houseEntry.getKey());
                    // The community shown is always the current region name from UserPrefs, not a
                    // value taken from the bills.
                    houseBean.setCommunity(UserPrefs.getRegionName());
                    houseBean.setGroupMoney(money);
                    houseBean.setSettle(settled);
                    houseBean.setMonthlyBills(houseBills);
                    houseBeans.add(houseBean);
                }
                MonthlyBillFirstBean monthBean = new MonthlyBillFirstBean();
                monthBean.setDate(monthEntry.getKey());
                monthBean.setMonthlyBillSecondBeenData(houseBeans);
                monthGroups.add(monthBean);
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(monthGroups.isEmpty() ? View.VISIBLE : View.GONE);
        // Groups are expanded only after notifyDataSetChanged, so the list already knows the new
        // group count.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            billList.expandGroup(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the filter screen started from onClick; a cancel or an empty result
        // changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            long left = data.getLongExtra("mLeftTime", 0);
            long right = data.getLongExtra("mRightTime", 0);
            // A zero extra means that bound was not chosen; the old bound and its yyyy-MM text are
            // kept.
            if (left != 0) {
                beginMonth = left;
                startYearMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(left));
            }
            if (right != 0) {
                endMonth = right;
                currentYearMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(right));
            }
            // A returned house id replaces the previous one; a missing id keeps the current
            // filter, so this path cannot go back to all houses.
            if (data.getStringExtra("houseId") != null) {
                houseId = data.getStringExtra("houseId");
            }
            requestBills();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                Intent intent = new Intent(context, ScreenHisActivity.class);
                // The filter screen gets both the millisecond bounds and the yyyy-MM strings of
                // the current range.
                intent.putExtra("leftYear", startYear);
                intent.putExtra("leftMonth", startMonth);
                intent.putExtra("leftTime", beginMonth);
                intent.putExtra("rightTime", endMonth);
                intent.putExtra("leftYearMonth", startYearMonth);
                intent.putExtra("currentYearAndMonth", currentYearMonth);
                startActivityForResult(intent, 1);
                break;
            // tv_reload is the reload button of loadFailView, which was given this activity as its
            // listener.
            case R.id.tv_reload:
                requestBills();
                break;
        }
    }
}
