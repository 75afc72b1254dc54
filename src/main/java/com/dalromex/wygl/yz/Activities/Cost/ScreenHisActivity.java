/*
 * Collects a start month, an end month and a house, and returns them to the caller. The start
 * values and both labels come from intent extras. Year-month pickers and a dropdown of the current
 * region's houses hand this activity to their listeners. The screen button returns leftTime,
 * rightTime, houseId and houseStr, as they stand at that tap, under mLeftTime, mRightTime, houseId
 * and houseStr with RESULT_OK. The back key first closes an open picker, then finishes.
 */
package com.dalromex.wygl.yz.Activities.Cost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.HouseListAdapter;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScreenHisActivity extends Activity implements View.OnClickListener {

    TextView rightTimeText;
    TextView leftTimeText;
    TextView houseText;
    private ImageView houseIcon;

    private TimePickerView leftPicker;
    private TimePickerView rightPicker;

    private int leftYear;
    private int leftMonth;
    long leftTime;
    long rightTime;
    /**
     * Set when onClick opens a picker and cleared when the back key dismisses it; onKeyDown checks
     * each flag together with isShowing.
     */
    private boolean leftPickerShowing = false;
    private boolean rightPickerShowing = false;

    Context context;
    DropdownPopup housePopup;
    HouseListAdapter houseAdapter;

    /**
     * Both start null and are returned as they are if they never get set.
     */
    String houseId;
    String houseStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_history);

        context = this;

        readIntentExtras();
        initViews();

    }

    private void readIntentExtras() {
        // Missing extras default to 0; leftYear and leftMonth position the start picker only when
        // it is first built.
        leftYear = getIntent().getIntExtra("leftYear", 0);
        leftMonth = getIntent().getIntExtra("leftMonth", 0);
        leftTime = getIntent().getLongExtra("leftTime", 0);
        rightTime = getIntent().getLongExtra("rightTime", 0);
    }

    private void initViews() {
        LinearLayout houseLayout = (LinearLayout) findViewById(R.id.llHouse);

        LinearLayout leftTimeLayout = (LinearLayout) findViewById(R.id.llLeftTime);
        LinearLayout rightTimeLayout = (LinearLayout) findViewById(R.id.llRightTime);
        LinearLayout packupLayout = (LinearLayout) findViewById(R.id.llPackUp);
        houseIcon = (ImageView) findViewById(R.id.ivHouse);
        houseText = (TextView) findViewById(R.id.tvHouse);
        leftTimeText = (TextView) findViewById(R.id.tvLeftTime);
        rightTimeText = (TextView) findViewById(R.id.tvRightTime);
        TextView screenText = (TextView)findViewById(R.id.tvScreen);

        // The labels come from separate string extras, not the numeric ones, so the caller has to
        // keep the two in agreement.
        leftTimeText.setText(getIntent().getStringExtra("leftYearMonth"));
        rightTimeText.setText(getIntent().getStringExtra("currentYearAndMonth"));

        packupLayout.setOnClickListener(this);
        houseLayout.setOnClickListener(this);
        leftTimeLayout.setOnClickListener(this);
        rightTimeLayout.setOnClickListener(this);
        screenText.setOnClickListener(this);
        housePopup = new DropdownPopup();
        houseAdapter = new HouseListAdapter();

        loadHouses();
    }

    private void loadHouses() {
        // Finds the current region by name in the application's cached region list and loads its
        // houses into the adapter; if several names match, the last match's houses remain. The
        // list and each region name must be non-null.
        List<MyRegionHouseResponse.ResultBean.ListBean> allRegions = STApplication.getInstance().getRegionHouseList();

        for (MyRegionHouseResponse.ResultBean.ListBean singleRegion: allRegions) {
            if (singleRegion.getName().equals(UserPrefs.getRegionName())) {
                houseAdapter.setData(singleRegion.getHouseList());
                houseAdapter.notifyDataSetChanged();
            }
        }

    }

    private void showHousePopup() {
        // The width is set on every open, and a fresh HouseSelectListener replaces the previous
        // listener each time.
        housePopup.setWidth(130.0F);
        housePopup.show(houseIcon, houseAdapter);
        housePopup.setOnItemSelectListener(new HouseSelectListener(this));
    }

    /**
     * Builds the start picker once, limited to the years from last year through next year and
     * positioned at leftYear and leftMonth. Later calls reuse it in whatever state it was left,
     * only swapping the listener before showing it. Returns the picker.
     */
    public TimePickerView showLeftPicker(OnTimeSelectListener listener) {
        if (leftPicker == null) {
            leftPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
            //控制时间范围
            Calendar calendar = Calendar.getInstance();
            leftPicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get
                    (Calendar.YEAR) + 1);

            //年月日时分 显示
            leftPicker.setTime(leftYear, leftMonth, 1, 0, 0);

            leftPicker.setCyclic(false);
            leftPicker.setCancelable(true);
        }
        leftPicker.setOnTimeSelectListener(listener);
        leftPicker.show();
        return leftPicker;
    }

    /**
     * Same as showLeftPicker, except that the end picker starts at the current date.
     */
    public TimePickerView showRightPicker(OnTimeSelectListener listener) {
        if (rightPicker == null) {
            rightPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);

            //控制时间范围
            Calendar calendar = Calendar.getInstance();
            rightPicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get
                    (Calendar.YEAR) + 1);

            //年月日时分 显示
            rightPicker.setTime(new Date());
            rightPicker.setCyclic(false);
            rightPicker.setCancelable(true);
        }
        rightPicker.setOnTimeSelectListener(listener);
        rightPicker.show();
        return rightPicker;
    }

    @Override
    public void finish() {
        // The exit animation runs on every finish path: the pack-up row, the screen button and the
        // back key.
        super.finish();

        overridePendingTransition(R.anim.left, R.anim.exit_right);
    }

    @Override
    public void onClick(View v) {
       Intent intent;
        switch (v.getId()) {

            case R.id.llHouse:
                showHousePopup();
                break;

            case R.id.llPackUp:
                finish();
                break;

            case R.id.llLeftTime:
                // Marks that this screen opened the start picker, for onKeyDown.
                leftPickerShowing = true;

                showLeftPicker(new ScreenHisStartDateListener(this));
                break;
            case R.id.llRightTime:
                rightPickerShowing = true;

                showRightPicker(new ScreenHisEndDateListener(this));
                break;
            case R.id.tvScreen:
                // Returns the current field values; the caller reads them from the RESULT_OK
                // intent.
                intent = new Intent();
                intent.putExtra("mLeftTime", leftTime);
                intent.putExtra("mRightTime", rightTime);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseStr", houseStr);
                setResult(RESULT_OK, intent);

                finish();
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not auto-repeats: it closes the start picker if open,
        // otherwise the end picker, otherwise finishes. A picker closed some other way keeps its
        // flag set, but isShowing then fails, so back moves on to the next case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            if (leftPicker != null && leftPicker.isShowing() && leftPickerShowing) {
                leftPicker.dismiss();
                leftPickerShowing = false;
            } else if (rightPicker != null && rightPicker.isShowing() && rightPickerShowing) {
                rightPicker.dismiss();
                rightPickerShowing = false;
            } else {
                finish();
            }


        }
        // Returns false for every key, including a handled back press, without calling the
        // superclass.
        return false;
    }
}
