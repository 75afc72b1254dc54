/*
 * Shows door-opening records for one pass (type 1) or for the whole region (type 2). onCreate
 * reads the extras, sets the title, attaches the adapter and sends a single request.
 * VisitorRecordCallback then calls showRecords, which copies the rows into the adapter and toggles
 * the empty view.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.visitor.VisitorRecordResponse;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Door-opening records of visitor passes. Extra "type" 1 shows the records of one pass (extras
 * "qrcodeKey" and "visitorName"); type 2 shows those of every pass in the current region.
 */
public class VisitorsRecordListActivity extends BaseTwoActivity {

    ListView listView;
    TextView tvEmpty;
    VisitorRecordAdapter adapter;
    List<VisitorRecordResponse.VisitorRecord> records = new ArrayList<>();

    private int type;
    private String qrcodeKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitors_record_list);

        // A missing "type" extra counts as 2, the region-wide listing.
        type = getIntent().getIntExtra("type", 2);
        qrcodeKey = getIntent().getStringExtra("qrcodeKey");
        String visitorName = getIntent().getStringExtra("visitorName");
        // The personal title is used only when type is 1 and a visitor name was passed; otherwise
        // the general title is used.
        if (type == 1 && visitorName != null) {
            setTitleText(visitorName + "的通行记录");
        } else {
            setTitleText("访客记录");
        }

        listView = (ListView) findViewById(R.id.listView);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        adapter = new VisitorRecordAdapter();
        listView.setAdapter(adapter);

        loadRecords();
    }

    private void loadRecords() {
        // Both types send regionId. Type 1 adds qrcodeKey to narrow the result to one pass; type 2
        // sends the region alone.
        param.put("regionId", UserPrefs.getRegionId());
        if (type == 1) {
            param.put("qrcodeKey", qrcodeKey);
        }
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getVisitorLogListUrl, json, true, false,
                new VisitorRecordCallback(this));
    }

    /**
     * Called by VisitorRecordCallback with the loaded records.
     */
    final void showRecords(List<VisitorRecordResponse.VisitorRecord> list) {
        // records is cleared and refilled, so an empty or null list shows an empty screen and no
        // rows are left from before.
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        // records and the adapter's list are different lists, so setData copies the rows; later
        // changes to records reach the adapter only through another setData.
        adapter.setData(records);
        adapter.notifyDataSetChanged();
        // The empty view is shown exactly when no rows are left.
        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
