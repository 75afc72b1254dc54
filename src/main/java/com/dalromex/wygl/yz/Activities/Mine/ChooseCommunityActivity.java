/*
 * Lets the user pick a community within a city. The left list shows districts from the "areas"
 * extra, and the right list shows regions returned from areaRegionsUrl for the current province,
 * city and district. Package-private fields hold the district and the selection state, so the
 * same-package adapters and listener objects built with this activity can reach them. Commit
 * starts AddHouseNewActivity for each selected region, and the bind-success broadcast closes the
 * screen.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Entities.AreaModle;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.PtAreaRegionsResponse;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCommunityActivity extends BaseToolbarActivity implements View.OnClickListener{
	private String province,city;
	ProvinceAdapter areaAdapter;
	ChooseListAdapter regionAdapter;
	String district = "";
	/**
	 * -1 stands for no selection in either list.
	 */
	int selectedAreaIndex = -1, selectedRegionIndex = -1;
	/**
	 * No method in this class sets these flags, and hasSelection must be true before commit looks
	 * for selected regions.
	 */
	boolean canSelectArea = true, canSelectRegion = true, hasSelection = false;
	ArrayList<AreaModle> areaModles = new ArrayList<>();
	/**
	 * Starts empty. Commit reads isSelect from each entry, so this must hold the loaded regions
	 * before commit.
	 */
	List<PtAreaRegionsResponse.ResultBean.ListBean> regionList = new ArrayList<>();

	/**
	 * Appends one model per name, in order and without clearing, so it runs once, from initView.
	 */
	private void buildAreaModels(ArrayList<String> areas) {
		for (int i = 0; i < areas.size(); i++) {
			AreaModle modle = new AreaModle();
			modle.setText(areas.get(i));
			areaModles.add(modle);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		ListView leftList = (ListView) findViewById(R.id.listArea);
		ListView rightList = (ListView) findViewById(R.id.listChose);
		((Button) findViewById(R.id.btnCommit)).setOnClickListener(this);
		Intent intent = getIntent();
		ArrayList<String> areas = intent.getStringArrayListExtra("areas");
		this.province = intent.getStringExtra("strProvince");
		this.city = intent.getStringExtra("cityName");
		regionAdapter = new ChooseListAdapter(this, this);
		rightList.setAdapter(regionAdapter);
		// With areas present, the first one becomes the district, so the first load already
		// carries it. With none, district stays empty and only the load runs.
		if (areas != null && areas.size() != 0) {
			buildAreaModels(areas);
			district = areaModles.get(0).getText();
			areaAdapter = new ProvinceAdapter(this,this, areaModles);
			leftList.setAdapter(areaAdapter);
			leftList.setOnItemClickListener(new ProvinceItemClickListener(this));
			loadRegions();
		} else {
			loadRegions();
		}
		rightList.setOnItemClickListener(new CommunityItemClickListener(this));
	}
	final void loadRegions() {
		String uri = ServerConfig.areaRegionsUrl;
		// A fresh raw map each call, so no keys carry over between loads.
		Map param = new HashMap();
		param.put("province", province);
		param.put("city", city);
		param.put("district", district);
		String jsonParam = new Gson().toJson(param);
		NetworkApi.postJsonWithDialog(this, uri, jsonParam, false, false, new AreaRegionsCallback(this));
	}

	@Override
	public int getLayout() {
		return R.layout.list_item_chooce_community;
	}

	@Override
	public String getTitleString() {
		// The title is the city name stored in UserPrefs, not the cityName extra.
		return UserPrefs.getCityName();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setInitBroadcast(boolean Authentication, String action) {
		super.setInitBroadcast(true, "com.dalromex.wygl.yz.bind.success");
	}

	@Override
	public void doGetBroadcast() {
		super.doGetBroadcast();
		// Closes this screen once the broadcast arrives, after the base handling runs.
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnCommit:
				if (hasSelection) {
					// Starts one AddHouseNewActivity for each region whose isSelect is true, so
					// two selected regions open two screens. If none is selected, nothing starts
					// and no toast is shown.
					for(int i = 0;i<regionList.size();i++){
						if(regionList.get(i).isSelect()){
							Intent intent = new Intent(this, AddHouseNewActivity.class);
							intent.putExtra("regionId", regionList.get(i).getId());
							intent.putExtra("communityName", regionList.get(i).getName());
							startActivity(intent);
						}
					}
				} else {
					// Shown only when hasSelection is false.
					showToast("请选择社区");
				}
				break;
		}
	}
}
