/*
 * Loads the owner record for the current region and lets a failed load be retried. onCreate looks
 * up the views first and then sends the request. The request body holds the region id and, when
 * the app's region list has houses for that region, a house id. The load-fail view's retry sends
 * the same request again, and OwnerInfoCallback handles each answer.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.LoadFailView;

/**
 * 业主信息：owner name, community and house code of the current region, with a retry view for a
 * failed load and a button that starts binding the owner.
 */
public class OwnerInformationActivity extends BaseToolbarActivity implements View.OnClickListener {
    LoadFailView loadFailView;
    TextView ownerView;
    TextView communityView;
    TextView houseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        requestOwnerInfo();
    }

    private void initViews() {
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        loadFailView.setOnRetryListener(this);
        ownerView = (TextView) findViewById(R.id.tvOwnerName);
        communityView = (TextView) findViewById(R.id.tvCommunity);
        houseView = (TextView) findViewById(R.id.tvHouseCode);
        ((Button) findViewById(R.id.btnBind)).setOnClickListener(new OwnerInformationBindClickListener(this));
    }

    private void requestOwnerInfo() {
        // param is inherited and reused on every retry, so keys put here overwrite the ones put
        // before.
        param.put("regionId", UserPrefs.getRegionId());
        // The owner's house in the current community, from the list the app keeps of them.
        for (MyRegionHouseResponse.ResultBean.ListBean region : STApplication.getInstance().getRegionList()) {
            // Every matching region writes houseId, so if several match, the last one's first
            // house wins. When none match, no houseId is put, and any value from an earlier call
            // stays in param.
            if (region.getId().equals(UserPrefs.getRegionId()) && !region.getHouseList().isEmpty()) {
                param.put("houseId", region.getHouseList().get(0).getHouseId());
            }
        }
        // paramJsonString is inherited; it is rebuilt on each call, so it always reflects the
        // current param.
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getOwnerInfoUrl, paramJsonString, true, false,
                new OwnerInfoCallback(this));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_owner_information;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_owner_information);
    }

    @Override
    public void onClick(View v) {
        // The only registered click source is the load-fail view, so any click means retry.
        requestOwnerInfo();
    }
}
