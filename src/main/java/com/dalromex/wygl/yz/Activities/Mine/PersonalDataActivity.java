/*
 * Fills the profile views from the extra, lets a popup choose the gender and a date picker choose
 * the birthday, and posts those choices to ServerConfig.updateUserInfoUrl. The popup and picker
 * listeners write the gender and birthday fields, and submit reads them. The saved values shown at
 * start only fill the views and are never copied into those fields, so a submit carries only what
 * was chosen on this screen. canSubmit and PersonalDataDelayThread together keep the submit button
 * from sending twice.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.UserInfoResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.Calendar;
import java.util.Date;

/**
 * 个人资料：shows the user's name, mobile, gender and birthday from the extra "personaInfo" and lets
 * the user set gender and birthday. A submit blocks further submits for five seconds.
 */
public class PersonalDataActivity extends BaseToolbarActivity implements View.OnClickListener {
    TextView sexView;
    TextView birthDayView;
    /** The text shown for the chosen gender (男 or 女); empty until one is chosen. */
    String gender = "";
    /** Start of the chosen day in milliseconds, as a String; empty until a day is chosen. */
    String birthday = "";
    /**
     * volatile because another thread clears it while the click handler reads it on the main
     * thread.
     */
    volatile boolean canSubmit = true;
    private UserInfoResponse.Result userInfo;
    /**
     * Created on first use and kept, so its range and settings are applied only once.
     */
    private TimePickerView birthdayPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the user info had not loaded yet when the screen was opened.
        userInfo = (UserInfoResponse.Result) getIntent().getSerializableExtra("personaInfo");
        // Must be read before initViews, which fills the views from it.
        initViews();
    }

    private void initViews() {
        TextView userNameView = (TextView) findViewById(R.id.tvUserName);
        TextView fullNameView = (TextView) findViewById(R.id.tvFullName);
        TextView mobileView = (TextView) findViewById(R.id.tvMobile);
        sexView = (TextView) findViewById(R.id.tvSex);
        birthDayView = (TextView) findViewById(R.id.tvBirthday);
        ((RelativeLayout) findViewById(R.id.rlSex)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlBirthday)).setOnClickListener(this);
        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(this);
        if (userInfo != null) {
            userNameView.setText(userInfo.getUsername());
            fullNameView.setText(userInfo.getFullname());
            mobileView.setText(userInfo.getMobile());
            sexView.setText(userInfo.getGender());
            // The saved birthday is parsed as a count of milliseconds; null or empty leaves the
            // view as the layout set it.
            if (userInfo.getBirthday() != null && !userInfo.getBirthday().isEmpty()) {
                birthDayView.setText(DateUtils2.formatDate(Long.parseLong(userInfo.getBirthday())));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_personal_data);
    }

    private void showGenderPopup() {
        DropdownPopup genderPopup = new DropdownPopup();
        genderPopup.setOnOptionSelectListener(new PersonalDataGenderListener(this));
        genderPopup.show(sexView, AppUtils.getString2(R.string.txt_man), AppUtils.getString2(R.string.txt_woman));
    }

    private void showBirthdayPicker() {
        if (birthdayPicker == null) {
            birthdayPicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            // The range spans the hundred years up to the current one, and the picker opens on
            // today.
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            birthdayPicker.setRange(thisYear - 100, thisYear);
            birthdayPicker.setTime(new Date());
            birthdayPicker.setCyclic(false);
            birthdayPicker.setCancelable(true);
        }
        // Set again on every show; each pick writes to this activity's fields.
        birthdayPicker.setOnTimeSelectListener(new PersonalDataPickerListener(this));
        birthdayPicker.show();
    }

    private void submit() {
        // Both keys are always sent, and an unchosen one goes as an empty string.
        param.put("gender", gender);
        param.put("birthday", birthday);
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.updateUserInfoUrl, paramJsonString, true, false,
                new PersonalDataUpdateCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlSex:
                showGenderPopup();
                break;
            case R.id.rlBirthday:
                showBirthdayPicker();
                break;
            case R.id.btnSubmit:
                // Taps during the blocked period are ignored without any message.
                if (!canSubmit) {
                    return;
                }
                // At least one of gender and birthday must have been chosen.
                if (gender.isEmpty() && birthday.isEmpty()) {
                    showToast("请选择性别或生日");
                    return;
                }
                // Blocks a second submit until PersonalDataDelayThread clears the flag.
                canSubmit = false;
                new PersonalDataDelayThread(this).start();
                submit();
                break;
        }
    }
}
