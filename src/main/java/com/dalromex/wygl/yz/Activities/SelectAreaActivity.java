/*
 * Starts the add-house flow. The city field is filled from the saved city, and Next saves the
 * typed city and opens ChooseCommunityActivity with it.
 */
package com.dalromex.wygl.yz.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalromex.wygl.yz.Activities.Mine.ChooseCommunityActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.UserPrefs;

/**
 * First step of adding a house: the city whose communities are listed next.
 */
public class SelectAreaActivity extends BaseToolbarActivity implements View.OnClickListener {
    private EditText cityInput;

    @Override
    public int getLayout() {
        return R.layout.activity_select_area;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.txt_select_area);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityInput = (EditText) findViewById(R.id.etCity);
        cityInput.setText(UserPrefs.getCityName());
        // This is the only click listener set here, so onClick never checks which view was tapped.
        findViewById(R.id.btnNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String city = cityInput.getText().toString().trim();
        // The trimmed text is saved even when it is empty, so an empty city also replaces the
        // saved one and is passed on.
        UserPrefs.setCityName(city);
        // strProvince is always sent as an empty string; cityName carries the trimmed input.
        startActivity(new Intent(this, ChooseCommunityActivity.class).putExtra("cityName", city).putExtra("strProvince", ""));
    }
}
