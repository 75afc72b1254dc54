/*
 * Lists payment records for the stored region over a month range, which by default is the six
 * months up to the current one. onCreate sets the layout and title, then initViews binds the views
 * and fills the house dropdown from the application's region list. It then calls initDateRange,
 * which fixes beginMonth and endMonth and sends the first query. queryPayments posts regionId,
 * houseId and both month bounds as JSON and hands the reply to a callback object built with this
 * activity, and showRecords draws a reply. The house popup and the two month pickers report
 * choices through separate listener objects that receive this activity, and the back key closes an
 * open picker before it closes the screen.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.cost.PaymentRecordResponse;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils3;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.adapter.HouseListAdapter;
import com.dalromex.wygl.yz.adapter.list.PaymentRecordAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.EmptyView;
import com.dalromex.wygl.yz.widget.LoadFailView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentRecordsActivity extends BaseTwoActivity implements View.OnClickListener {

    /**
     * Its reload listener is this activity; onClick treats tv_reload like tv_query and sends the
     * query again.
     */
    LoadFailView loadFailView;
    private EmptyView emptyView;
    TextView houseText;
    private ImageView houseArrow;
    private ExpandableListView recordList;
    TextView leftMonthText;
    TextView rightMonthText;
    DropdownPopup housePopup;
    HouseListAdapter houseAdapter;
    /**
     * Query bounds as long values, sent as decimal strings; if DateUtils3.parseDate throws,
     * beginMonth keeps its old value, which is 0 on the first run.
     */
    long beginMonth;
    long endMonth;
    /**
     * Nothing in this class assigns houseId, so the first query goes out with it null.
     */
    String houseId;
    /**
     * Set when onClick opens a picker and cleared when the back key dismisses it; onKeyDown closes
     * a picker only if it is showing and its flag is set.
     */
    private boolean startPickerShown;
    private boolean endPickerShown;
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    /**
     * Year and 1-based month of the range start, computed in initDateRange and used to preset the
     * start picker.
     */
    private int startYear;
    private int startMonth;

    /**
     * An empty or null result shows the empty view and removes any previous adapter.
     */
    void showRecords(PaymentRecordResponse response) {
        List<PaymentRecordResponse.ResultBean> records = response.getResult();
        if (records != null && records.size() > 0) {
            emptyView.setVisibility(View.GONE);
            PaymentRecordAdapter adapter = new PaymentRecordAdapter(this, records);
            recordList.setAdapter(adapter);
            // The count is read once, before any group is expanded, so it equals the number of
            // groups; each group is then opened so records show without a tap.
            int count = recordList.getCount();
            for (int i = 0; i < count; i++) {
                recordList.expandGroup(i);
            }
        } else {
            // The cast selects setAdapter(ExpandableListAdapter); a bare null would match both
            // setAdapter overloads and not compile.
            recordList.setAdapter((ExpandableListAdapter) null);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        loadFailView= (LoadFailView) findViewById(R.id.loadFailView);
        emptyView= (EmptyView) findViewById(R.id.emptyView);
        loadFailView.setOnReloadListener(this);
        recordList = (ExpandableListView) findViewById(R.id.lv_history_cost_query);
        // Removes the default expand arrow from group rows.
        recordList.setGroupIndicator(null);
        LinearLayout houseSelect = (LinearLayout) findViewById(R.id.llHouse);
        houseText = (TextView) findViewById(R.id.tvHouse);
        houseArrow = (ImageView) findViewById(R.id.ivHouse);
        RelativeLayout leftSelect = (RelativeLayout) findViewById(R.id.rl_left_select);
        leftMonthText = (TextView) findViewById(R.id.tv_left_month);
        RelativeLayout rightSelect = (RelativeLayout) findViewById(R.id.rl_right_select);
        rightMonthText = (TextView) findViewById(R.id.tv_right_month);
        TextView monthQuery = (TextView) findViewById(R.id.tv_query);

        monthQuery.setOnClickListener(this);
        houseSelect.setOnClickListener(this);
        leftSelect.setOnClickListener(this);
        rightSelect.setOnClickListener(this);

        // Created before loadHouses because that call fills houseAdapter.
        housePopup = new DropdownPopup();
        houseAdapter = new HouseListAdapter();

        // initDateRange comes last because it writes into the month TextViews bound above and
        // sends the first query.
        loadHouses();
        initDateRange();
    }

    private void loadHouses() {
        // Every region whose name equals the stored region name replaces the adapter's house list,
        // so with duplicate names the last match wins; with no match the adapter is never filled.
        List<MyRegionHouseResponse.ResultBean.ListBean> regions = STApplication.getInstance().getRegionHouseList();
        for (MyRegionHouseResponse.ResultBean.ListBean region : regions) {
            if (region.getName().equals(UserPrefs.getRegionName())) {
                houseAdapter.setHouseList(region.getHouseList());
                houseAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initDateRange() {
        Date nowDate = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The formatted string has fixed positions: characters 0-7 are "yyyy-MM", 0-4 the year and
        // 5-7 the month.
        String nowTime = df.format(nowDate);
        String dateDuring = nowTime.substring(0, 7);       //截取日期字段字符串
        String yearStr = nowTime.substring(0, 4);           //年字段字符串
        String monthStr = nowTime.substring(5, 7);          //月字段字符串
        int endyear = Integer.parseInt(yearStr);
        int endmonth = Integer.parseInt(monthStr);
        // Example: current month 3 gives 3 - 5 = -2, so the next lines use -2 + 12 = 10 of the
        // previous year, and the range covers months 10, 11, 12, 1, 2 and 3.
        startMonth = endmonth - 5;                          //仅支持显示6个月的数据
        if (startMonth <= 0) {                              //需要显示前一年份的数据
            startMonth = startMonth + 12;
            startYear = endyear - 1;
        } else {
            startYear = endyear;
        }
        // Zero-pads months below 10 so the left label matches the "yyyy-MM" form of the right one.
        String startMonthStr = startMonth < 10 ? "0" + startMonth : ("" + startMonth);
        String startDateStr = startYear + "-" + startMonthStr;
        leftMonthText.setText(startDateStr);
        rightMonthText.setText(dateDuring);
        // Year, two-digit month and eight zeros form the string DateUtils3.parseDate reads as the
        // range start.
        String start = startYear + startMonthStr + "00000000";
        try {
            beginMonth = DateUtils3.parseDate(start);        //开始查询月份
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The end bound comes from the current year and month, while the start was built from the
        // derived startYear and startMonth.
        endMonth = DateUtils3.getMonthEndTime(endyear, endmonth);//结束查询月份
        queryPayments();
    }

    private void showHousePopup() {
        // Width is set before show, and a new house listener is attached on every open.
        housePopup.setWidth(130.0F);
        housePopup.show(houseArrow, houseAdapter);
        housePopup.setOnItemSelectListener(new PaymentRecordsHouseListener(this));
    }

    private void queryPayments() {
        Map<String, String> param = new HashMap<>();
        param.put("regionId", UserPrefs.getRegionId());
        param.put("houseId", houseId);
        // Month bounds are turned into strings so the map stays Map<String, String> for Gson.
        param.put("beginMonth", beginMonth + "");
        param.put("endMonth", endMonth + "");
        String content = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getHistoryCostsUrl, content,true,false, new PaymentRecordsCallback(this));
    }

    public TimePickerView showStartPicker(TimePickerView.OnTimeSelectListener listener) {
        // Built once on first use, so the range and initial time apply only then and a later open
        // shows the picker's own last state; the listener is replaced on every call. The range
        // spans the previous, current and next calendar year.
        if (startPicker == null) {
            startPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
            Calendar calendar = Calendar.getInstance();
            startPicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);
            startPicker.setTime(startYear, startMonth, 1, 0, 0);
            startPicker.setCyclic(false);
            startPicker.setCancelable(true);
        }
        startPicker.setOnTimeSelectListener(listener);
        startPicker.show();
        return startPicker;
    }

    /**
     * 时间选择器
     */
    public TimePickerView showEndPicker(TimePickerView.OnTimeSelectListener listener) {
        // Same lazy pattern as showStartPicker, but preset to the current date.
        if (endPicker == null) {
            endPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
            //控制时间范围
            Calendar calendar = Calendar.getInstance();
            endPicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);
            endPicker.setTime(new Date());
            endPicker.setCyclic(false);
            endPicker.setCancelable(true);
        }
        endPicker.setOnTimeSelectListener(listener);
        endPicker.show();
        return endPicker;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llHouse:
                showHousePopup();
                break;
            case R.id.rl_left_select:
                // Flag set before showing so onKeyDown can tell this picker was opened here.
                startPickerShown = true;
                showStartPicker(new PaymentRecordsStartDateListener(this));
                break;
            case R.id.rl_right_select:
                endPickerShown = true;
                showEndPicker(new PaymentRecordsEndDateListener(this));
                break;
            case R.id.tv_reload:
            case R.id.tv_query:
                queryPayments();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        setTitleText(AppUtils.getString2(R.string.txt_payment_record));
        setRightText(UserPrefs.getRegionName());
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // repeatCount 0 ignores auto-repeats of a held back key; the start picker is checked
        // before the end picker, and the activity finishes only when neither is open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (startPicker != null && startPicker.isShowing() && startPickerShown) {
                startPicker.dismiss();
                startPickerShown = false;
            } else if (endPicker != null && endPicker.isShowing() && endPickerShown) {
                endPicker.dismiss();
                endPickerShown = false;
            } else {
                finish();
            }
        }
        // false is returned for every key, including a back press handled above.
        return false;
    }
}
