/*
 * Lets a resident fill in a visitor pass form (house, floor, visitor details, purpose, start and
 * end time, use count, car) and posts it as JSON to request a visitor QR code, then opens
 * VisitorQRCodeActivity with the returned text. onCreate binds the views, builds the adapters and
 * listeners, can prefill the form from a VisitorQrcode extra, and then loads the house list for
 * the current region. onClick drives most of the behaviour: it toggles the paired gender and
 * driving choices, opens the house popup, the purpose dialog and the two time pickers, and
 * validates the form before submitVisitor sends it. Selections live in fields (houseId, startTime,
 * endTime, visitorSex, isDrive, effectNumber) that submitVisitor reads, so the pickers and toggles
 * must set them before confirm is pressed.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.StringUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Activities.Mine.CommunityHouseInfoActivity;
import com.dalromex.wygl.yz.Entities.VisitorQrcode;
import com.dalromex.wygl.yz.Response.AppResponse;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.HouseListAdapter;
import com.dalromex.wygl.yz.adapter.common.PurposeAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.DeliveryOrderDialog;
import com.dalromex.wygl.yz.dialog.OnStringSelectListener;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.NewStringCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class VisitorsTrafficActivity extends BaseTwoActivity implements View.OnClickListener {

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.ivSelectHouseId)
    ImageView ivSelectHouseId;

    @BindView(R.id.etFloorNum)
    EditText etFloorNum;

    @BindView(R.id.rlHouse)
    RelativeLayout rlHouse;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvHouse)
    TextView tvHouse;
    @BindView(R.id.rlVisitPurpose)
    RelativeLayout rlVisitPurpose;
    @BindView(R.id.tvVisitPurposeHint)
    TextView tvVisitPurposeHint;
    @BindView(R.id.tvVisitPurpose)
    TextView tvVisitPurpose;
    @BindView(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tvStartTimeHint)
    TextView tvStartTimeHint;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.rlEndTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.tvEndTimeHint)
    TextView tvEndTimeHint;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIDCard)
    EditText etIDCard;
    @BindView(R.id.tvMale)
    TextView tvMale;
    @BindView(R.id.tvFemale)
    TextView tvFemale;
    @BindView(R.id.etUseTime)
    EditText etUseTime;
    @BindView(R.id.tvDrive)
    TextView tvDrive;
    @BindView(R.id.tvNoDrive)
    TextView tvNoDrive;
    @BindView(R.id.rlCarNum)
    RelativeLayout rlCarNum;
    @BindView(R.id.etCarID)
    EditText etCarID;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tvDriveHint)
    TextView tvDriveHint;
    @BindView(R.id.llKeyRecord)
    LinearLayout llKeyRecord;
    @BindView(R.id.llVisitorRecord)
    LinearLayout llVisitorRecord;

    /**
     * initViews fills this from a string array and the purpose dialog shows it. It must exist
     * before initViews runs, and onCreate makes sure of that by calling initViews3 first.
     */
    private PurposeAdapter purposeAdapter;
    /**
     * Holds the houses of the current region, which loadHouses loads and the house popup shows.
     * The popup reports a selection back as a position in this adapter's data.
     */
    HouseListAdapter houseAdapter;
    DropdownPopup dropdownPopup;

    Context context;
    /**
     * drive/noDrive and male/female are pairs in which exactly one flag is true. Each toggle in
     * onClick updates both flags, the button colours and the string code together.
     */
    private boolean drive;
    private boolean male = true;
    private boolean female;
    private boolean noDrive = true;
    /**
     * Epoch milliseconds of the picked dates. A value of 0 means no date has been picked yet, and
     * the rlEndTime case checks for this before it lets the end picker open.
     */
    long startTime, endTime;
    /**
     * These three flags make sure each hint label is hidden only on the first tap of its row.
     */
    private boolean purposeHintVisible = true;
    private boolean startHintVisible = true;
    private boolean endHintVisible = true;
    /**
     * Set when onClick opens a picker, and cleared by a pick or in onKeyDown, so the back key can
     * tell which picker to close.
     */
    private boolean startPickerShowing = false;
    private boolean endPickerShowing = false;
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Gender code sent as visitorSex: "1" for male and "2" for female. It starts at "1" to match
     * male = true.
     */
    private String visitorSex = "1";
    /**
     * Driving code sent as isDrive: "1" means driving and "2" means not driving. It starts at "2"
     * to match noDrive = true.
     */
    private String isDrive = "2";
    /**
     * Use count sent as effecNumber. Confirm overwrites it with the etUseTime text on every press,
     * so the 5 here is only a starting value.
     */
    private String effectNumber = "5";
    /**
     * onClick creates and shows this just before it calls submitVisitor, and the request's onAfter
     * dismisses it, so submitVisitor must never run before this field is assigned.
     */
    LoadingDialog loadingDialog;
    /**
     * Read from the "form" extra, and 0 when the extra is absent. When it equals
     * ServerConfig.noticeTypeA, initViews3 prefills the form from visitorQrcode.
     */
    private int formType;
    private VisitorQrcode visitorQrcode;
    /**
     * Id of the chosen house, set by the house popup or by the prefill. It is sent as houseId and
     * stays null if neither of those has run.
     */
    String houseId;

    /**
     * Builds the request body from the form values passed in and the stored selections, then posts
     * it. The result of the callback decides whether the QR screen opens.
     */
    private void submitVisitor(String floor, String name, String phone, String idCard, String purpose, String carId) {
        // Times are sent as millisecond strings; for example, a start of 1000 ms becomes "1000".
        param.put("regionId", UserPrefs.getRegionId());
        param.put("floorNum", floor);
        param.put("houseId", houseId);
        param.put("visitorName", name);
        param.put("visitorSex", visitorSex);
        param.put("visitorTel", phone);
        param.put("visitorIdNo", idCard);
        param.put("visitorPurpose", purpose);
        param.put("keyBeginTime", "" + startTime);
        param.put("keyEndTime", "" + endTime);
        param.put("effecNumber", effectNumber);
        param.put("isDrive", isDrive);
        // carNo is added only while driving is selected.
        if (drive) {
            param.put("carNo", carId);
        }
        String json = new Gson().toJson(param);
        // The call passes this activity and two false flags to NetworkApi, and the success handler
        // receives the parsed AppResponse.
        NetworkApi.postJsonWithDialog(this, ServerConfig.getVisitorQrcodeUrl, json, false, false, new NewStringCallback() {
            @Override
            public void onSuccess(AppResponse appResponse, Call call, Object ret) {
                // Data that is not valid JSON text is taken as the QR code string and passed to
                // VisitorQRCodeActivity. This screen then finishes, so pressing back does not
                // return to the filled form. Data that is valid JSON shows a failure toast
                // instead.
                if (!AppUtils.isJSONValid(appResponse.getData().toString())) {
                    Intent intent = new Intent(context, VisitorQRCodeActivity.class);
                    intent.putExtra("qrcode", appResponse.getData().toString());
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(context, "生成访客通行码失败");
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closes the loading dialog that onClick created before the request.
                loadingDialog.dismiss();
            }

        });
    }

    /**
     * True when time1 is less than 68 whole hours after time2. Integer division truncates, so
     * 68h59m still counts as 68 and fails, while 67h59m passes. A negative gap fails.
     */
    private boolean timeLimitation(long time1, long time2) {
        // Example: with start 0 and end 72 hours later, 259,200,000 ms reduces to 72 hours, which
        // is not below 68, so the result is false. An end 48 hours later gives 48, so the result
        // is true. EndTimeCallback runs this check on each pick, and confirm runs it again.
        return time1 >= time2 && (time1 - time2) / 60 / 60 / 1000 < 73 - 5;
    }

    /**
     * 初始化列表
     */
    private void initViews() {
        // Copies the visitor purpose titles resource into the list that the purpose dialog shows.
        // initViews3 must already have created purposeAdapter.
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, context.getResources().getStringArray(R.array.visitor_purpose_titles));
        purposeAdapter.setData(list);
        purposeAdapter.notifyDataSetChanged();
    }

    /**
     * Routes every tappable row and toggle to onClick, which dispatches by view id, so any view
     * added here needs a matching case there.
     */
    private void setClickListeners() {
        rlHouse.setOnClickListener(this);
        rlVisitPurpose.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvDrive.setOnClickListener(this);
        tvNoDrive.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        llKeyRecord.setOnClickListener(this);
        llVisitorRecord.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind fills the view fields that every later step uses,
        // context is set before initViews3 uses it, and initViews3 creates the adapters that
        // initViews and loadHouses then fill.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_traffic);
        ButterKnife.bind(this);
        setupUI(rootView);
        context = this;
        Intent intent = getIntent();
        // Both extras are optional. visitorQrcode is only read when formType matches noticeTypeA.
        visitorQrcode = (VisitorQrcode) intent.getSerializableExtra("visitorQrcode");
        formType = intent.getIntExtra("form", 0);
        initViews3();
        setClickListeners();
        initViews();
        loadHouses();

    }

    /**
     * 初始化页面
     */
    private void initViews3() {
        setTitleText("访客通行");
        // Adds a spacer view to llContent whose width is 28% of the screen width; on a 1080 px
        // wide display that is 302 px.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        View view = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = (int) (width * 0.28);
        view.setLayoutParams(params);
        llContent.addView(view);

        // The hints are shown at size 13 through AppUtils.setHintWithSize.
        AppUtils.setHintWithSize(etFloorNum, AppUtils.getString2(R.string.txt_hint_click_input), 13);
        AppUtils.setHintWithSize(etName, AppUtils.getString2(R.string.txt_hint_click_input), 13);
        AppUtils.setHintWithSize(etPhone, AppUtils.getString2(R.string.txt_hint_click_input), 13);
        AppUtils.setHintWithSize(etIDCard, AppUtils.getString2(R.string.txt_hint_click_input), 13);
        AppUtils.setHintWithSize(etUseTime, AppUtils.getString2(R.string.txt_hint_click_input), 13);
        AppUtils.setHintWithSize(etCarID, AppUtils.getString2(R.string.txt_hint_enter_car_six_number), 13);
        AppUtils.setHintWithSize(etUseTime, AppUtils.getString2(R.string.txt_hint_use_time), 13);

        etName.addTextChangedListener(nameWatcher);
        etPhone.addTextChangedListener(phoneWatcher);
        etIDCard.addTextChangedListener(idCardWatcher);
        etUseTime.addTextChangedListener(useTimeWatcher);
        etCarID.addTextChangedListener(carIdWatcher);

        purposeAdapter = new PurposeAdapter();
        houseAdapter = new HouseListAdapter();
        dropdownPopup = new DropdownPopup();

        // The community label is built from the ask_community format string and the saved region
        // name.
        tvCommunity.setText(String.format(AppUtils.getString2(R.string.ask_community), UserPrefs.getRegionName()));

        // Prefill path that copies the house, visitor and driving fields from visitorQrcode. Start
        // and end times are not copied, so startTime and endTime stay 0 and must be picked again
        // before confirm passes.
        if (formType == ServerConfig.noticeTypeA) {
            tvHouse.setText(visitorQrcode.getHouseCode());
            houseId = visitorQrcode.getHouseId();
            etName.setText(visitorQrcode.getVisitorName());
            etName.setSelection(etName.getText().length());
            // Any sex code other than "1" selects female, and the flags, the code and the button
            // colours are set together.
            if (visitorQrcode.getVisitorSex().equals("1")) {
                male = true;
                female = false;
                visitorSex = "1";
                tvMale.setBackgroundResource(R.drawable.shape_blue_blue_5);
                tvMale.setTextColor(AppUtils.getColor2(R.color.white));
                tvFemale.setBackgroundResource(R.drawable.shape_blue_white_5);
                tvFemale.setTextColor(AppUtils.getColor2(R.color.mainColor));

            } else {
                female = true;
                male = false;
                visitorSex = "2";
                tvFemale.setBackgroundResource(R.drawable.shape_blue_blue_5);
                tvFemale.setTextColor(AppUtils.getColor2(R.color.white));
                tvMale.setBackgroundResource(R.drawable.shape_blue_white_5);
                tvMale.setTextColor(AppUtils.getColor2(R.color.mainColor));

            }
            etPhone.setText(visitorQrcode.getVisitorTel());
            etIDCard.setText(visitorQrcode.getVisitorIdNo());
            tvVisitPurposeHint.setVisibility(View.GONE);
            tvVisitPurpose.setText(visitorQrcode.getVisitorPurpose());

            // effecNumber is turned into text with + "", and then the cursor of each field is
            // moved to the end of its text.
            etUseTime.setText(visitorQrcode.getEffecNumber() + "");
            etPhone.setSelection(etPhone.getText().length());
            etIDCard.setSelection(etIDCard.getText().length());
            etUseTime.setSelection(etUseTime.getText().length());

            // Any driving code other than "1" means not driving. Only the driving branch shows the
            // car number row and fills it.
            if (visitorQrcode.getIsDrive().equals("1")) {
                noDrive = false;
                drive = true;
                isDrive = "1";
                tvDrive.setBackgroundResource(R.drawable.shape_blue_blue_5);
                tvDrive.setTextColor(AppUtils.getColor2(R.color.white));
                tvNoDrive.setBackgroundResource(R.drawable.shape_blue_white_5);
                tvNoDrive.setTextColor(AppUtils.getColor2(R.color.mainColor));
                rlCarNum.setVisibility(View.VISIBLE);
                tvDriveHint.setVisibility(View.VISIBLE);
                etCarID.setText(visitorQrcode.getCarNo());
                etCarID.setSelection(etCarID.getText().length());

            } else {
                noDrive = true;
                drive = false;
                isDrive = "2";
                tvNoDrive.setBackgroundResource(R.drawable.shape_blue_blue_5);
                tvNoDrive.setTextColor(AppUtils.getColor2(R.color.white));
                tvDrive.setBackgroundResource(R.drawable.shape_blue_white_5);
                tvDrive.setTextColor(AppUtils.getColor2(R.color.mainColor));
            }
        }
    }

    private void loadHouses() {
        // Searches the application's cached region list for the entry whose name matches the saved
        // region and loads that entry's houses into the adapter. With an empty cache or no match,
        // the adapter keeps what it already had; with several matches, the last one wins.
        if (STApplication.getInstance().getRegionHouseList().size() > 0) {
            for (MyRegionHouseResponse.ResultBean.ListBean listBean : STApplication.getInstance().getRegionHouseList()) {
                if (listBean.getName().equals(UserPrefs.getRegionName())) {
                    houseAdapter.setData(listBean.getHouseList());
                    houseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void showHousePopup() {
        dropdownPopup.setWidth(130.0f);
        dropdownPopup.show(ivSelectHouseId, houseAdapter);
        dropdownPopup.setOnItemSelectListener(new DropdownPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // Copies the house code, the floor code when present, and the house id from the
                // tapped row. A null floor code keeps whatever is already typed in etFloorNum.
                tvHouse.setText(houseAdapter.getData().get(position).getHouseCode());
                if (houseAdapter.getData().get(position).getFloorCode() != null) {
                    etFloorNum.setText(houseAdapter.getData().get(position).getFloorCode());
                }

                houseId = houseAdapter.getData().get(position).getHouseId();
            }
        });
    }

    /**
     * The name and ID card watchers do nothing; only phone, use count and car number react to
     * typing.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Once StringUtils.isPhoneNumber accepts the text, the form scrolls down to the next
            // fields. Empty or rejected text does nothing.
            if (s.length() != 0) {
                if (StringUtils.isPhoneNumber(s.toString())) {
                    scrollToBottom();
                }
            }
        }
    };
    private TextWatcher idCardWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private TextWatcher useTimeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is skipped. A value from 1 to 10 scrolls the form down; a value such as
            // "0" or "11" shows the range toast instead. The value is not stored here, because
            // confirm reads etUseTime itself.
            if (s.length() != 0) {
                int useTimes = Integer.parseInt(s.toString());
                if (useTimes <= 10 && useTimes > 0) {
                    scrollToBottom();
                } else {
                    ToastUtils.showToast(context, "请输入[1, 10]的整数");
                }
            }
        }
    };
    private TextWatcher carIdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is skipped. A number that StringUtils.isValidCarNo accepts scrolls the
            // form down; anything else shows a toast on every edit until it passes.
            if (s.length() != 0) {
                if (StringUtils.isValidCarNo(s.toString())) {
                    scrollToBottom();
                } else {
                    ToastUtils.showToast(context, "请输入正确的车牌号");
                }
            }
        }
    };

    /**
     * Posting to a Handler defers the scroll to a later turn of the current thread's message
     * queue, instead of running it inside the click or text callback.
     */
    private void scrollToBottom() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        });
    }

    private void showPurposeDialog() {
        // The dialog lists the items of purposeAdapter. Picking one hides the hint and shows the
        // item text, which confirm later reads as the purpose.
        DeliveryOrderDialog deliveryOrderDialog = new DeliveryOrderDialog(context, "选择来访目的", purposeAdapter, new OnStringSelectListener() {
            @Override
            public void onSelect(String item) {
                tvVisitPurposeHint.setVisibility(View.GONE);
                tvVisitPurpose.setText(item);
            }
        });
        deliveryOrderDialog.show();
    }

    public TimePickerView showStartTimePicker(OnTimeSelectListener callback) {
        // The picker is built only once, on first use. Its year range runs from 100 years back to
        // next year, and its first time comes from tvStartTime only at creation, so later opens
        // reuse the same picker without reading the label again.
        if (startTimePicker == null) {
            startTimePicker = new TimePickerView(context, TimePickerView.Type.ALL);
            //-----时间选择器
            Calendar calendar = Calendar.getInstance();
            //年份设置
            int thisYear = calendar.get(Calendar.YEAR);
            startTimePicker.setRange(thisYear - 100, thisYear + 1);
            //时间(小时-分)的显示
            if (!tvStartTime.getText().toString().trim().isEmpty()) {
                // time[0] to time[4] from DateUtils2.parseDateParts are passed to setTime in that
                // order.
                int[] time = DateUtils2.parseDateParts(tvStartTime.getText().toString().trim());
                startTimePicker.setTime(time[0], time[1], time[2], time[3], time[4]);
            } else {
                startTimePicker.setTime(new Date());
            }
            startTimePicker.setCyclic(false);
            startTimePicker.setCancelable(true);
        }
        //设置监听
        startTimePicker.setOnTimeSelectListener(callback);
        //弹出选择器
        startTimePicker.show();
        // Each call replaces the listener before showing the picker, so the callback passed in is
        // the one that receives the pick. The picker is also returned to the caller.
        return startTimePicker;
    }

    public TimePickerView showEndTimePicker(OnTimeSelectListener callback) {
        // Works like showStartTimePicker but for the end picker, and takes its first time from
        // tvEndTime at creation. EndTimeCallback checks each pick; this method does not.
        if (endTimePicker == null) {
            endTimePicker = new TimePickerView(context, TimePickerView.Type.ALL);
            //-----时间选择器
            Calendar calendar = Calendar.getInstance();
            //年份设置
            int thisYear = calendar.get(Calendar.YEAR);
            endTimePicker.setRange(thisYear - 100, thisYear + 1);
            //时间(小时-分)的显示
            if (!tvEndTime.getText().toString().trim().isEmpty()) {
                int[] time = DateUtils2.parseDateParts(tvEndTime.getText().toString().trim());
                endTimePicker.setTime(time[0], time[1], time[2], time[3], time[4]);
            } else {
                endTimePicker.setTime(new Date());
            }
            endTimePicker.setCyclic(false);
            endTimePicker.setCancelable(true);
        }
        //设置监听
        endTimePicker.setOnTimeSelectListener(callback);
        //弹出选择器
        endTimePicker.show();
        return endTimePicker;
    }

    @Override
    public void onClick(View v) {
        // Dispatches, by view id, every click registered in setClickListeners.
        switch (v.getId()) {
            case R.id.rlHouse:
                // When no houses are cached, the user is sent to CommunityHouseInfoActivity
                // instead of seeing an empty popup.
                List<MyRegionHouseResponse.ResultBean.ListBean> houseList = STApplication.getInstance().getRegionHouseList();
                if (houseList.size() > 0) {
                    showHousePopup();
                } else {
                    startActivity(new Intent(context, CommunityHouseInfoActivity.class));
                }
                break;
            case R.id.rlVisitPurpose:
                // The hint is hidden on the first tap even if the dialog is then closed without a
                // pick.
                if (purposeHintVisible) {
                    tvVisitPurposeHint.setVisibility(View.GONE);
                    purposeHintVisible = false;
                }
                showPurposeDialog();
                break;
            case R.id.rlStartTime:
                if (startHintVisible) {
                    tvStartTimeHint.setVisibility(View.GONE);
                    startHintVisible = false;
                }
                // The flag is raised before the picker is shown so that onKeyDown can close this
                // picker with back.
                startPickerShowing = true;
                showStartTimePicker(new StartTimeCallback());

                break;
            case R.id.rlEndTime:
                if (endHintVisible) {
                    tvEndTimeHint.setVisibility(View.GONE);
                    endHintVisible = false;
                }
                // The end picker needs a start time, because each end pick is measured from
                // startTime. The hint is already hidden when this early return happens.
                if (startTime == 0) {
                    ToastUtils.showToast(context, "请先选择开始时间");
                    return;
                }
                endPickerShowing = true;
                showEndTimePicker(new EndTimeCallback());

                break;
            case R.id.tvMale:
                // Tapping either gender button always leaves exactly one selected. For example,
                // with male selected, tapping tvMale switches to female and sets visitorSex to
                // "2", just as tapping tvFemale would.
                if (!male) {
                    tvMale.setBackgroundResource(R.drawable.shape_blue_blue_5);
                    tvMale.setTextColor(AppUtils.getColor2(R.color.white));
                    male = true;
                    if (female) {
                        tvFemale.setBackgroundResource(R.drawable.shape_blue_white_5);
                        tvFemale.setTextColor(AppUtils.getColor2(R.color.mainColor));
                        female = false;
                    }
                    visitorSex = "1";
                } else {
                    tvMale.setBackgroundResource(R.drawable.shape_blue_white_5);
                    tvMale.setTextColor(AppUtils.getColor2(R.color.mainColor));
                    male = false;
                    if (!female) {
                        tvFemale.setBackgroundResource(R.drawable.shape_blue_blue_5);
                        tvFemale.setTextColor(AppUtils.getColor2(R.color.white));
                        female = true;
                    }
                    visitorSex = "2";
                }

                break;
            case R.id.tvFemale:
                // Same as the male case with the roles swapped.
                if (!female) {
                    tvFemale.setBackgroundResource(R.drawable.shape_blue_blue_5);
                    tvFemale.setTextColor(AppUtils.getColor2(R.color.white));
                    female = true;
                    if (male) {
                        tvMale.setBackgroundResource(R.drawable.shape_blue_white_5);
                        tvMale.setTextColor(AppUtils.getColor2(R.color.mainColor));
                        male = false;
                    }
                    visitorSex = "2";
                } else {
                    tvFemale.setBackgroundResource(R.drawable.shape_blue_white_5);
                    tvFemale.setTextColor(AppUtils.getColor2(R.color.mainColor));
                    female = false;
                    if (!male) {
                        tvMale.setBackgroundResource(R.drawable.shape_blue_blue_5);
                        tvMale.setTextColor(AppUtils.getColor2(R.color.white));
                        male = true;
                    }
                    visitorSex = "1";
                }
                break;
            case R.id.tvDrive:
                // The same toggle rule applies to driving. Choosing to drive also shows the car
                // number row and its hint and scrolls the form down; choosing not to drive hides
                // them.
                if (!drive) {
                    tvDrive.setBackgroundResource(R.drawable.shape_blue_blue_5);
                    tvDrive.setTextColor(AppUtils.getColor2(R.color.white));
                    drive = true;
                    if (noDrive) {
                        tvNoDrive.setBackgroundResource(R.drawable.shape_blue_white_5);
                        tvNoDrive.setTextColor(AppUtils.getColor2(R.color.mainColor));
                        noDrive = false;
                    }
                    isDrive = "1";
                    rlCarNum.setVisibility(View.VISIBLE);
                    tvDriveHint.setVisibility(View.VISIBLE);
                    scrollToBottom();
                } else {
                    tvDrive.setBackgroundResource(R.drawable.shape_blue_white_5);
                    tvDrive.setTextColor(AppUtils.getColor2(R.color.mainColor));
                    drive = false;
                    if (!noDrive) {
                        tvNoDrive.setBackgroundResource(R.drawable.shape_blue_blue_5);
                        tvNoDrive.setTextColor(AppUtils.getColor2(R.color.white));
                        noDrive = true;
                    }
                    isDrive = "2";
                    rlCarNum.setVisibility(View.GONE);
                    tvDriveHint.setVisibility(View.GONE);
                }

                break;
            case R.id.tvNoDrive:
                // Same as the tvDrive case with the roles swapped, so tapping an already selected
                // "no drive" switches to driving.
                if (!noDrive) {
                    tvNoDrive.setBackgroundResource(R.drawable.shape_blue_blue_5);
                    tvNoDrive.setTextColor(AppUtils.getColor2(R.color.white));
                    noDrive = true;
                    if (drive) {
                        tvDrive.setBackgroundResource(R.drawable.shape_blue_white_5);
                        tvDrive.setTextColor(AppUtils.getColor2(R.color.mainColor));
                        drive = false;
                    }
                    isDrive = "2";
                    rlCarNum.setVisibility(View.GONE);
                    tvDriveHint.setVisibility(View.GONE);

                } else {
                    tvNoDrive.setBackgroundResource(R.drawable.shape_blue_white_5);
                    tvNoDrive.setTextColor(AppUtils.getColor2(R.color.mainColor));
                    noDrive = false;
                    if (!drive) {
                        tvDrive.setBackgroundResource(R.drawable.shape_blue_blue_5);
                        tvDrive.setTextColor(AppUtils.getColor2(R.color.white));
                        drive = true;
                    }
                    isDrive = "1";
                    rlCarNum.setVisibility(View.VISIBLE);
                    tvDriveHint.setVisibility(View.VISIBLE);
                    scrollToBottom();
                }

                break;
            case R.id.btnConfirm:
                // Reads every field and stores the use count text in effectNumber before any
                // check, so effectNumber changes even when validation stops early.
                String house = tvHouse.getText().toString();
                String floor = etFloorNum.getText().toString();
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String idCard = etIDCard.getText().toString();
                String purpose = tvVisitPurpose.getText().toString();
                String startTime1 = tvStartTime.getText().toString();
                String endTime1 = tvEndTime.getText().toString();
                String carId = etCarID.getText().toString();
                effectNumber = etUseTime.getText().toString();

                // The checks run from top to bottom and stop at the first empty field, showing one
                // toast.
                if (house.equals("")) {
                    ToastUtils.showToast(context, "房屋不能为空");
                    return;
                }
                if (floor.equals("")) {
                    ToastUtils.showToast(context, "楼层号不能为空");
                    return;
                }
                if (name.equals("")) {
                    ToastUtils.showToast(context, "访客姓名不能为空");
                    return;
                }
                if (purpose.equals("")) {
                    ToastUtils.showToast(context, "来访目的不能为空");
                    return;
                }
                if (startTime1.equals("")) {
                    ToastUtils.showToast(context, "开始时间不能为空");
                    return;
                }
                if (endTime1.equals("")) {
                    ToastUtils.showToast(context, "结束时间不能为空");
                    return;
                }
                // The time window is checked on the stored millisecond values, not on the labels,
                // so a start changed after the end was picked is caught here.
                if (!timeLimitation(endTime, startTime)) {
                    ToastUtils.showToast(context, AppUtils.getString2(R.string.txt_error_time_limitation));
                    return;
                }
                if (drive) {
                    // A car number is required only when driving is selected.
                    if (carId.equals("")) {
                        ToastUtils.showToast(context, "车牌号不能为空");
                        return;
                    }

                }
                // The dialog must be assigned before submitVisitor runs, because the request's
                // onAfter dismisses it.
                LoadingDialogBuilder builder = new LoadingDialogBuilder(this);
                builder.setMessage(AppUtils.getString2(R.string.txt_generate_visitor_code));
                loadingDialog = builder.create();
                loadingDialog.show();
                submitVisitor(floor, name, phone, idCard, purpose, carId);
                break;
            case R.id.llKeyRecord:
                startActivity(new Intent(context, VisitorHistoryRecordActivity.class));
                break;
            case R.id.llVisitorRecord:
                // Opens the visitor record list with type 2.
                startActivity(new Intent(context, VisitorsRecordListActivity.class).putExtra("type", 2));
                break;
        }
    }

    /**
     * A start pick is stored without checking it against the current end time; confirm checks the
     * pair again.
     */
    private class StartTimeCallback implements OnTimeSelectListener {
        @Override
        public void onTimeSelect(Date date, View clickview) {
            tvStartTime.setText(DateUtils2.dateToString(date));
            // rlEndTime tests this startTime for 0, and end picks are measured from it.
            startTime = date.getTime();
            startPickerShowing = false;
        }

        /**
         * Cancelling leaves startPickerShowing set. onKeyDown also requires isShowing, so a
         * leftover flag alone does not stop back from finishing.
         */
        @Override
        public void onCancel() {

        }

    }

    private class EndTimeCallback implements OnTimeSelectListener {
        @Override
        public void onTimeSelect(Date date, View clickview) {
            // A rejected pick keeps the previous end time and its label.
            if (timeLimitation(date.getTime(), startTime)) {
                endTime = date.getTime();
                tvEndTime.setText(DateUtils2.dateToString(date));
            } else {
                ToastUtils.showToast(context, AppUtils.getString2(R.string.txt_error_time_limitation));

            }
            // The flag is cleared whether or not the pick was accepted, so a later back press
            // finishes the activity unless the start picker is open.
            endPickerShowing = false;
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open start picker first, then an open end picker, and finishes the
        // activity only when neither is showing. Closing a picker needs both its flag and
        // isShowing to be true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (startTimePicker != null && startTimePicker.isShowing() && startPickerShowing) {
                startTimePicker.dismiss();
                startPickerShowing = false;
            } else if (endTimePicker != null && endTimePicker.isShowing() && endPickerShowing) {
                endTimePicker.dismiss();
                endPickerShowing = false;
            } else {
                finish();
            }
        }
        // Returns false for every key, including a back press already handled here.
        return false;
    }

}
