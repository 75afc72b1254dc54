/*
 * Shows the user's region payment history for a range of months. On creation it fills both month
 * labels with a default six-month span ending in the current month, turns that span into
 * beginMonth and endMonth, and posts it as JSON. showBills takes a response, groups its bills by
 * day into a TreeMap, hands the map to the adapter and expands every group. Two year-month pickers
 * are built on first use, and the query button resends the request with whatever beginMonth and
 * endMonth hold at that moment. The back key closes an open picker before it closes the screen.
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
import com.dalromex.wygl.yz.Response.cost.HistoryBillsResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils3;
import com.dalromex.wygl.yz.adapter.cost.HistoryBillAdapter;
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

public class CostHistoryBillActivity extends BaseToolbarActivity implements View.OnClickListener {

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
     * 时间年选择器
     */
    private TimePickerView leftPicker;
    /**
     * Built on first use and then reused, so its year range and first selection are fixed when it
     * is created; only its listener changes on each open.
     */
    private TimePickerView rightPicker;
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
    int startYear;
    /**
     * Paired with startYear as the default start of the span; initDefaultMonths wraps it into 1 to
     * 12, and it also sets the left picker's first selection.
     */
    private int startMonth;
    /**
     * 用于检测是否是最近一次检测的时间
     */
    String lastBillDate = "";
    /**
     * 与最近一次相同的时间放入同一个集合
     */
    private List<HistoryBillsResponse.HistoryBill> currentBills;

    /**
     * Set when a picker is opened from its row and cleared when the back key dismisses it;
     * onKeyDown closes a picker only if its flag is set and it is still showing.
     */
    private boolean leftPickerShown;
    private boolean rightPickerShown;
    @Override
    public int getLayout() {
        return R.layout.activity_cost_history_bills;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_payment_history);
    }

    private void initViews() {
        //缺省布局
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        loadFailView.setOnReloadClickListener(this);
        //可展开的list
        billList = (ExpandableListView) findViewById(R.id.lv_history_cost_query);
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
        //获取当前系统时间
        Date date = new Date();
        // The formatted text is cut by position: characters 0 to 3 give the year and 5 to 6 the
        // two-digit month.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String month = formatter.format(date);
        String rightYear = month.substring(0, 4);
        String rightMonth = month.substring(5, 7);
        //设置查询最近时间是
        String rightMonthStr = rightYear + "-" + rightMonth;
        int rightYearInt = Integer.parseInt(rightYear);
        int rightMonthInt = Integer.parseInt(rightMonth);

        //减去五个月之前，左标签显示和请求参数的
        startMonth = rightMonthInt - 5;
        // Going back five months gives a six-month span that counts both ends. If the current
        // month is 3, startMonth is -2, so it wraps to 10 of the previous year; if it is 8,
        // startMonth is 3 of the same year.
        if(startMonth <= 0) {
            startYear = rightYearInt - 1;
            startMonth += 12;
        } else {
            startYear = rightYearInt;
        }
        // Pads single digits so the label and the request string keep a fixed width, e.g. 3
        // becomes "03".
        String   leftMonth = startMonth < 10 ? "0" + startMonth : startMonth + "";
        String leftMonthStr = startYear + "-" + leftMonth;
        leftMonthText.setText(leftMonthStr);
        rightMonthText.setText(rightMonthStr);
        // A four-digit year, a two-digit month and eight zeros make a 14-character string for
        // DateUtils3.parseToMillis. On ParseException the trace is printed and beginMonth keeps
        // its earlier value, which is 0 on a first run.
        String startTime = String.valueOf(startYear) + leftMonth + "00000000";
        try {
            beginMonth = DateUtils3.parseToMillis(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        endMonth = DateUtils3.getMonthMillis(rightYearInt, rightMonthInt);
        // Runs last, so the first load starts only after both labels and both bounds are set.
        requestBills();
    }

    private void requestBills() {
        // Both bounds are read from the fields at call time and sent as decimal strings of their
        // long values, and houseId is sent empty. Gson turns the map into a single JSON object.
        Map<String, Object> params = new HashMap<>();
        params.put("regionId", UserPrefs.getRegionId());
        params.put("houseId", "");
        params.put("beginMonth", "" + beginMonth);
        params.put("endMonth", "" + endMonth);
        String jsonString = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getHistoryCostsUrl, jsonString, true, false, new HistoryBillsCallback(this));
    }

    /**
     * 展示历史记录
     */
    void showBills(HistoryBillsResponse bills) {
        List<HistoryBillsResponse.HistoryBill> result = bills.getResult();
        // An empty result skips grouping, clears the adapter so old groups vanish, and shows
        // emptyView.
        if(result.size() != 0) {
            emptyView.setVisibility(View.GONE);
            // The TreeMap keeps groups in the order set by the given comparator, not in the order
            // bills arrive.
            Map<String, List<HistoryBillsResponse.HistoryBill>> billsMapList = new TreeMap<>(new HistoryBillDateComparator(this));
            for(int i = 0; i < result.size(); i++) {
                // A group key is the "yyyy-MM-dd" day. Bills of the same day are joined in one
                // group. If the same day appears again later, it is added to its earlier list in
                // the map.
                String billDate = result.get(i).getBillDateString("yyyy-MM-dd").substring(0, 10);
                // lastBillDate holds the previous bill's key, so a run of same-day bills is
                // appended without a map lookup. substring(0, 10) always yields ten characters, so
                // the starting "" never matches and the first bill always takes the lookup branch.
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
            HistoryBillAdapter adapter = new HistoryBillAdapter(this, billsMapList);
            billList.setAdapter(adapter);
            // Right after setAdapter no group is expanded, so getCount equals the number of groups
            // and the loop expands each one.
            int groupCount = billList.getCount();
            for(int i = 0; i < groupCount; i++) {
                billList.expandGroup(i);
            }
        } else {
            billList.setAdapter((ExpandableListAdapter) null);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Reset so that a later call cannot match a key left from this call and append its first
        // bills to a list in the old map.
        lastBillDate = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left_select:
                // The flag is set before show so that onKeyDown knows this picker was opened here.
                leftPickerShown = true;
                showLeftPicker(new HistoryBillDateListener(CostHistoryBillActivity.this));
                break;
            case R.id.rl_right_select:
                rightPickerShown = true;
                showRightPicker(new CostHistoryDateListener(this));
                break;
            case R.id.tv_query:
               // Resends the request with the current field values; the label texts are not read
               // back.
               requestBills();
                break;
        }
    }

    public TimePickerView showLeftPicker(OnTimeSelectListener timeSelectListener) {
        if (leftPicker == null) {
            leftPicker = new TimePickerView(this,TimePickerView.Type.YEAR_MONTH);
            Calendar calendar = Calendar.getInstance();
            // The range runs from the year before to the year after the current year, taken when
            // the picker is built, and later opens do not update it.
            leftPicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);
            // The first selection is the default start from initDefaultMonths, which initViews
            // runs before any click can reach here.
            leftPicker.setTime(startYear, startMonth , 1 ,0, 0);
            leftPicker.setCyclic(false);
            leftPicker.setCancelable(true);
        }
        // Replaced on each open, so the listener passed in by onClick is the one that gets the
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
            // The right picker starts on the current date, matching the default end of the span.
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
        // Only the first key-down of a press acts, so a held back key does not close a picker and
        // then the screen. The left picker is checked first; when neither is showing the screen
        // finishes.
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
