/*
 * Loads the member's complaints once when the screen is created and lists them. loadComplaints
 * posts the region id with page 1 and size 50. Its callback refills the complaints list that
 * ComplaintAdapter reads, notifies the adapter, and shows the empty text when nothing came back.
 * The adapter and the callback share that one list, so any change to it must be followed by
 * notifyDataSetChanged.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ComplaintResponse;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ResponseCallback;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's complaints against merchants, newest first: merchant, type, content, state and
 * time.
 */
public class ComplaintHistoryActivity extends BaseTwoActivity {

    /**
     * Backing list of ComplaintAdapter; the list object never changes, only its contents are
     * replaced on each successful load.
     */
    private final List<ComplaintResponse.ServiceShop.ApsComplaints> complaints = new ArrayList<>();
    private ComplaintAdapter adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_history);
        setTitleText("投诉记录");
        ListView listView = (ListView) findViewById(R.id.lvComplaint);
        // Its visibility is whatever the layout sets until the first response arrives; after that
        // the callbacks decide it.
        emptyText = (TextView) findViewById(R.id.tvEmpty);
        adapter = new ComplaintAdapter();
        listView.setAdapter(adapter);
        // Runs after the adapter is attached, so the callback's notifyDataSetChanged reaches a
        // list view already bound to it.
        loadComplaints();
    }

    private void loadComplaints() {
        Map<String, String> body = new HashMap<>();
        body.put("regionId", UserPrefs.getRegionId());
        // Values are strings because the body map is String to String; page 1 with size 50 means a
        // member with more than 50 complaints sees only the first 50.
        body.put("pageIndex", "1");
        body.put("pageSize", "50");
        NetworkApi.postJsonWithDialog(this, ServerConfig.getComplaintsUrl, new Gson().toJson(body), true, false,
                new ResponseCallback<ComplaintResponse>() {
                    @Override
                    public void onSuccess(ComplaintResponse result) {
                        // Cleared first so a reload replaces rather than appends; a null result or
                        // a null complaint list leaves the list empty.
                        complaints.clear();
                        if (result.getResult() != null && result.getResult().getApsComplaints() != null) {
                            complaints.addAll(result.getResult().getApsComplaints());
                        }
                        adapter.notifyDataSetChanged();
                        // For example, a response with 0 complaints shows the empty text, and one
                        // with 3 complaints hides it.
                        emptyText.setVisibility(complaints.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        // Shows the empty text but does not clear the list, so rows from an
                        // earlier load stay.
                        emptyText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onMerchantError(String message) {
                        // Merchant errors show the server's message as a toast and leave the list
                        // and empty text as they were.
                        ToastUtils.showToast(ComplaintHistoryActivity.this, message);
                    }
                });
    }

    private class ComplaintAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return complaints.size();
        }

        @Override
        public Object getItem(int position) {
            return complaints.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is given; every field is set again on
            // each bind, so a recycled row never keeps an earlier complaint's text.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint_history, parent, false);
            }
            ComplaintResponse.ServiceShop.ApsComplaints item = complaints.get(position);
            ((TextView) convertView.findViewById(R.id.tvMerchantName)).setText(item.getMerchantName());
            ((TextView) convertView.findViewById(R.id.tvType)).setText(item.getComplaintTypeName());
            ((TextView) convertView.findViewById(R.id.tvContent)).setText(item.getContent());
            ((TextView) convertView.findViewById(R.id.tvState)).setText(item.getStatus());
            ((TextView) convertView.findViewById(R.id.tvTime)).setText(DateUtils2.formatDate(item.getCommitTime()));
            return convertView;
        }
    }
}
