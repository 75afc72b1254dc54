/*
 * Shows a TimePickerView of type ALL when the text view is tapped, and writes the picked date into
 * that same view through DateUtils2.dateToString.
 */
package com.dalromex.wygl.yz.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;

import java.util.Date;

/**
 * The Mine tab's test row: tries the date picker and shows what was picked.
 */
public class TestPickViewActivity extends BaseToolbarActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_test_pick_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the anonymous listeners below can use the view.
        final TextView picked = (TextView) findViewById(R.id.tvPicked);
        // One picker is built per screen and shown again on each tap, so each new pick replaces
        // the text of the last one.
        final TimePickerView picker = new TimePickerView(this, TimePickerView.Type.ALL);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                picked.setText(DateUtils2.dateToString(date));
            }
        });
        picked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show();
            }
        });
    }
}
