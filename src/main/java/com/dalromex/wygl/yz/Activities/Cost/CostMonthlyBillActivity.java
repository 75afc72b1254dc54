/*
 * Shows the user's region monthly bills for a range of months and opens a bill's details when a
 * row is tapped. On creation it sets a default six-month span ending in the current month, fills
 * both labels, converts the span to beginMonth and endMonth, and posts it as JSON. showBills
 * groups a response's bills by month into a TreeMap, builds the adapter, expands every group and
 * attaches the child click listener. The query button and the reload button of the failure view
 * both resend the request with the current bounds, and the back key closes an open picker first.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.MonthlyBillsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils3;
import com.dalromex.wygl.yz.adapter.cost.MonthlyBillAdapter;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CostMonthlyBillActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * 左侧下拉选择
     */
    TextView leftMonthText;
    /**
     * 右侧下拉选择
     */
    TextView rightMonthText;
    private ExpandableListView billList;
    /**
     * Created on first use and reused afterwards, so its range and first selection come from that
     * first open.
     */
    private TimePickerView leftPicker;
    private TimePickerView rightPicker;
    /**
     * Raised when a picker is opened from its row and lowered when back dismisses it; onKeyDown
     * needs the flag and isShowing together before it closes that picker.
     */
    private boolean leftPickerShown;
    private boolean rightPickerShown;
    /**
     * 默认左侧日期
     */
    long beginMonth;
    /**
     * 默认右侧日期
     */
    long endMonth;
    /**
     * 缺省布局
     */
    LoadFailView loadFailView;
    private EmptyView emptyView;
    /**
     * 查询起始年月
     */
    private  int startYear;
    /**
     * Wrapped into 1 to 12 by initDefaultMonths; with startYear it gives the left label, the begin
     * bound and the left picker's first selection.
     */
    private  int startMonth;
    /**
     * 用于检测是否是最近一次检测的时间
     */
    String lastBillDate = "";
    /**
     * 与最近一次相同的时间放入同一个集合
     */
    private List<MonthlyBillsResponse.MonthlyBill> currentBills;
    /**
     * 适配器
     */
    MonthlyBillAdapter adapter;
    @Override
    public int getLayout() {
        return R.layout.activity_cost_monthly_bills;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_monthly_bills);
    }

    private void initViews() {
        //缺省布局
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        loadFailView.setOnReloadClickListener(this);
        //可展开其中的list
        billList = (ExpandableListView) findViewById(R.id.lv_month_cost_query);
        billList.setGroupIndicator(null);
        //年选择器
        RelativeLayout rlLeftSelect = (RelativeLayout) findViewById(R.id.rl_left_select);
        leftMonthText = (TextView) findViewById(R.id.tv_left_month);
        RelativeLayout rlRightSelect = (RelativeLayout) findViewById(R.id.rl_right_select);
        rightMonthText = (TextView) findViewById(R.id.tv_right_month);
        //查询
        TextView query = (TextView) findViewById(R.id.tv_query);
        query.setOnClickListener(this);
        rlLeftSelect.setOnClickListener(this);
        rlRightSelect.setOnClickListener(this);

        initDefaultMonths();

    }

    /*初始选择时间*/
    private void initDefaultMonths() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String month = formatter.format(date);
        // The year and month are taken by fixed positions from the formatted text: 0 to 3 and 5 to
        // 6.
        String rightYear = month.substring(0, 4);
        String rightMonth = month.substring(5, 7);
        String rightMonthStr = rightYear + "-" + rightMonth;
        int rightYearInt = Integer.parseInt(rightYear);
        int rightMonthInt = Integer.parseInt(rightMonth);

        // Five months back makes a six-month span including both ends; from month 2 it gives -3,
        // which wraps to 9 of the previous year, while from month 11 it gives 6 of the same year.
        startMonth = rightMonthInt - 5;
        if(startMonth <= 0) {
            startYear = rightYearInt - 1;
            startMonth += 12;
        } else {
            startYear = rightYearInt;
        }
       String   leftMonth = startMonth < 10 ? "0" + startMonth : startMonth + "";
        String leftMonthStr = startYear + "-" + leftMonth;
        leftMonthText.setText(leftMonthStr);
        rightMonthText.setText(rightMonthStr);
        // The string is the year, the padded month and eight zeros; if parsing fails the trace is
        // printed and beginMonth stays as it was, 0 on a first run.
        String startTime = String.valueOf(startYear) + leftMonth + "00000000";
        try {
            beginMonth = DateUtils3.parseToMillis(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        endMonth = DateUtils3.getMonthMillis(rightYearInt, rightMonthInt);
        // Called only after the labels and both bounds are ready, so the first load uses the
        // default span.
        requestBills();
    }

    private void requestBills() {
        // Reads beginMonth and endMonth when called and sends them as decimal strings of their
        // long values, with houseId empty, as one JSON object built by Gson.
        Map<String, Object> params = new HashMap<>();
        params.put("regionId", UserPrefs.getRegionId());
        params.put("houseId", "");
        params.put("beginMonth", "" + beginMonth);
        params.put("endMonth", "" + endMonth);
        String jsonString = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMonthlyBillsUrl, jsonString, true, false, new MonthlyBillsCallback(this));
    }

    /**
     * 展示当期账单
     */
    void showBills(MonthlyBillsResponse bills) {
        List<MonthlyBillsResponse.MonthlyBill> result = bills.getResult();
        // With no bills the adapter is cleared and emptyView is shown in place of the list.
        if(result.size() != 0) {
            emptyView.setVisibility(View.GONE);
            // Group order follows the comparator given to the TreeMap, not the order of the
            // response.
            Map<String, List<MonthlyBillsResponse.MonthlyBill>> billsMapList = new TreeMap<>(new MonthlyBillOrderComparator(this));
            for(int i = 0; i < result.size(); i++) {
                // A group key is "yyyy-MM", the first seven characters of the date. Bills of the
                // same month are joined in one group. A month that appears again after another
                // month is added to its earlier list in the map.
                String billDate = result.get(i).getBillDateString("yyyy-MM-dd").substring(0, 7);
                // For bills in months A, A, B, A in that order, the second A is appended without a
                // lookup, B opens a new list, and the last A goes back to A's list through the
                // map, giving groups of three and one.
                if(lastBillDate.equals(billDate)) {
                    currentBills.add(result.get(i));
                } else {
                    lastBillDate = billDate;
                    currentBills = billsMapList.get(billDate);
                    if(currentBills == null) {
                        currentBills = new ArrayList<>();
                        billsMapList.put(billDate, currentBills);
                    }
                    currentBills.add(result.get(i));
                }
            }
            adapter = new MonthlyBillAdapter(this, billsMapList);
            billList.setAdapter(adapter);
            // No group is expanded right after setAdapter, so getCount is the group count and each
            // group is expanded.
            int groupCount = billList.getCount();
            for(int i = 0; i < groupCount; i++) {
                billList.expandGroup(i);
            }
            // Set after the adapter, on each non-empty result, so taps reach the listener for the
            // groups just built.
            billList.setOnChildClickListener(new MonthlyBillChildClickListener(this));
        } else {
            billList.setAdapter((ExpandableListAdapter) null);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Cleared so the next response cannot match a key from this one and add its bills to a
        // list from the old map.
        lastBillDate = "";
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_select:
                leftPickerShown = true;
                showLeftPicker(new StartMonthSelectListener(this));
                break;
            case R.id.rl_right_select:
                rightPickerShown = true;
                showRightPicker(new EndMonthSelectListener(this));
                break;
            case R.id.tv_query:
                requestBills();
                break;
            // loadFailView was given this activity as its reload listener in initViews, and this
            // case sends the same request as the query button.
            case R.id.tv_reload:
                requestBills();
                break;
        }
    }

    public TimePickerView showLeftPicker(OnTimeSelectListener timeSelectListener) {
        if (leftPicker == null) {
            leftPicker = new TimePickerView(this,TimePickerView.Type.YEAR_MONTH);
            Calendar calendar = Calendar.getInstance();
            // The year range is centered on the year current when the picker is built and is not
            // refreshed on later opens.
            leftPicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);
            leftPicker.setTime(startYear, startMonth , 1 ,0, 0);
            leftPicker.setCyclic(false);
            leftPicker.setCancelable(true);
        }
        // The listener is swapped on every open, so the one passed by onClick receives the
        // selection.
        leftPicker.setOnTimeSelectListener(timeSelectListener);
        leftPicker.show();
        return leftPicker;
    }

    public TimePickerView showRightPicker(OnTimeSelectListener timeSelectListener) {
        if (rightPicker == null) {
            rightPicker = new TimePickerView(this,TimePickerView.Type.YEAR_MONTH);
            Calendar calendar = Calendar.getInstance();
            rightPicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);
            rightPicker.setTime(new Date());
            rightPicker.setCyclic(false);
            rightPicker.setCancelable(true);
        }
        rightPicker.setOnTimeSelectListener(timeSelectListener);
        rightPicker.show();
        return rightPicker;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeated key-down events of a held key are ignored; back closes the left picker, else
        // the right one, else the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
             if(leftPicker != null && leftPicker.isShowing() && leftPickerShown) {
                 leftPicker.dismiss();
                 leftPickerShown = false;
            } else if(rightPicker != null && rightPicker.isShowing() && rightPickerShown) {
                 rightPicker.dismiss();
                 rightPickerShown = false;
            } else {
                 finish();
            }
        }
        return false;
    }
}
