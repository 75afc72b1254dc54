/*
 * Lets the user choose a community and a house in it, then returns both to the caller. initViews
 * shows the region name from the intent and finds the index of regionId in STApplication's region
 * list. The community row opens AddressChoseCommunityActivity, and the house row opens
 * SearchHouseActivity for the current region. onActivityResult updates selectedIndex, regionId and
 * houseCode from their answers. Confirm requires a house and returns position and houseCode with
 * RESULT_OK.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.base.BaseTwoActivity;

import java.util.List;

public class AddressChoseDetailActivity extends BaseTwoActivity implements View.OnClickListener {
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvHouseCode)
    TextView tvHouseCode;
    @BindView(R.id.rlCommunity)
    RelativeLayout rlCommunity;
    @BindView(R.id.rlHouseCode)
    RelativeLayout rlHouseCode;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    private Context context;
    private final int requestCodeCommunity = 1;
    private final int requestCodeHouse = 2;
    private String houseCode;
    private String regionId;
    /**
     * Index into STApplication's region list. It stays 0 if regionId matches no entry or the list
     * is empty.
     */
    private int selectedIndex;

    private void initViews() {
        Intent intent = getIntent();
        String communityName = intent.getStringExtra("regionName");
        tvCommunity.setText(communityName);
        regionId = intent.getStringExtra("regionId");
        List<MyRegionHouseResponse.ResultBean.ListBean> regionList = STApplication.getInstance().getRegionList();
        // Stops at the first entry whose id equals regionId.
        for (int i = 0; i < regionList.size(); i++) {
            if (regionList.get(i).getId().equals(regionId)) {
                selectedIndex = i;
                break;
            }
        }
    }

    private void setListeners() {
        rlCommunity.setOnClickListener(this);
        rlHouseCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void initTitle() {
        setTitleText("选择详细地址");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is used only when it carries data, so backing out of a picker changes
        // nothing.
        if (requestCode == requestCodeCommunity) {
            if (data != null) {
                // Falls back to index 0 if the position extra is missing.
                selectedIndex = data.getIntExtra("position", 0);
                MyRegionHouseResponse.ResultBean.ListBean regionBean = STApplication.getInstance().getRegionList().get(selectedIndex);
                // Choosing a different region clears the chosen house. Choosing the same region
                // again keeps it.
                if (!regionBean.getId().equals(regionId)) {
                    houseCode = null;
                    tvHouseCode.setText("");
                }
                regionId = regionBean.getId();
                tvCommunity.setText(regionBean.getName());
            }
        } else if (requestCode == requestCodeHouse) {
            if (data != null) {
                houseCode = data.getStringExtra("houseCode");
                tvHouseCode.setText(houseCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_detail_address);
        ButterKnife.bind(this);
        context = this;
        initViews();
        initTitle();
        setListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCommunity:
                startActivityForResult(new Intent(context, AddressChoseCommunityActivity.class), requestCodeCommunity);
                break;
            case R.id.rlHouseCode:
                Intent intent = new Intent(context, SearchHouseActivity.class);
                intent.putExtra("regionId", regionId);
                // Passes the current house code along with the region to the search screen.
                intent.putExtra("houseCode", houseCode);
                startActivityForResult(intent, requestCodeHouse);
                break;
            case R.id.btnConfirm:
                // Checks the shown text rather than the houseCode field, so a cleared house blocks
                // confirm.
                if (tvHouseCode.getText().toString().equals("")) {
                    showToast("房屋不能为空");
                    return;
                }

                Intent intent1 = new Intent();
                intent1.putExtra("position",selectedIndex);
                intent1.putExtra("houseCode",houseCode);
                setResult(RESULT_OK,intent1);
                finish();
                break;
        }
    }


}
