/*
 * Shows the user's houses grouped by region and lets them add, open or unbind one. On create, the
 * list is built from the region-house data cached in STApplication, keeping only regions that have
 * houses. A bind-success broadcast later triggers a fresh server request instead. The adapter
 * reports taps through onDeleteClick and onSelectClick. A delete is first confirmed in a dialog
 * whose confirm button gets a DeleteDialogListener holding the house id, and deleteHouse posts the
 * unbind request. The back key goes on to LoginActivity when UserPrefs says the user came from
 * registration.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.LoginActivity;
import com.dalromex.wygl.yz.Activities.SelectAreaActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.house.HouseDeleteListener;
import com.dalromex.wygl.yz.adapter.house.HouseListAdapter;
import com.dalromex.wygl.yz.adapter.house.HouseSelectListener;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.dialog.BaseDialog;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommunityHouseInfoActivity extends BaseTwoActivity implements
        View.OnClickListener, HouseDeleteListener, HouseSelectListener {

    /**
     * Set to this in onCreate and used as the context for the select intent and the delete dialog
     * builder, so it is null before onCreate runs.
     */
    private CommunityHouseInfoActivity activity;
    HouseListAdapter houseAdapter;
    /**
     * Adapter rows, one entry per region with its own house list; rebuilt by loadHouses and
     * pointed at a new empty list by requestHouseList.
     */
    List<MyRegionHouseResponse.ResultBean.ListBean> houseList;
    private Dialog dialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_info);
        activity = this;
        // Views and the adapter must exist before loadHouses, which hands its list to
        // houseAdapter.
        initViews();
        loadHouses();
    }

    private void initViews() {
        setTitleText(AppUtils.getString2(R.string.txt_community_housing_information));
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(this);
        ListView lv = (ListView) findViewById(R.id.listView);
        SwipeMenuCreatorImpl creator = new SwipeMenuCreatorImpl(this);
        houseAdapter = new HouseListAdapter(this, creator);
        lv.setAdapter(houseAdapter);
        // Both listeners are this activity, so delete and select taps inside the adapter land in
        // onDeleteClick and onSelectClick.
        houseAdapter.setDeleteListener(this);
        houseAdapter.setSelectListener(this);
        // The title-bar back button has its own LoginClickListener and does not pass through
        // onKeyDown.
        backButton.setOnClickListener(new LoginClickListener(this));
    }

    // Only regions that actually contain houses are listed
    private void loadHouses() {
        houseList = new ArrayList<>();
        for (MyRegionHouseResponse.ResultBean.ListBean bean : STApplication.getInstance().getRegionHouses()) {
            // For example, cached regions holding 2, 0 and 1 houses give two rows. getHouseList()
            // must not return null here.
            if (bean.getHouseList().size() > 0) {
                houseList.add(bean);
            }
        }
        houseAdapter.setData(houseList);
        // Makes the ListView redraw with the newly set list.
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press acts, so holding the key does not finish twice
        // or start LoginActivity more than once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                // After a registration flow, leaving this screen goes on to LoginActivity;
                // otherwise it only finishes.
                if (UserPrefs.isFromRegister()) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
        // Returns false for every key, so the event is reported as not consumed.
        return false;
    }

    @Override
    public void setInitBroadcast(boolean isFilter, String action) {
        // The arguments are ignored: it always registers for the bind-success action with
        // filtering on, so doGetBroadcast runs when a bind succeeds.
        super.setInitBroadcast(true, "com.dalromex.wygl.yz.bind.success");
    }

    @Override
    public void doGetBroadcast() {
        super.doGetBroadcast();
        // A bind changes the set of houses, so the list is fetched from the server rather than
        // from the cached data.
        requestHouseList();
    }

    @Override
    public void onDeleteClick(String houseId) {
        showDeleteDialog(houseId);
    }

    @Override
    public void onSelectClick(String communityName, int position) {
        // position indexes the adapter's filtered rows, so the region id sent belongs to the
        // tapped row.
        MyRegionHouseResponse.ResultBean.ListBean bean = (MyRegionHouseResponse.ResultBean.ListBean)
                houseAdapter.getItem(position);
        Intent intent = new Intent(activity, AddHouseNewActivity.class);
        intent.putExtra("communityName", communityName);
        intent.putExtra("regionId", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBtn:
                Intent i = new Intent(this, SelectAreaActivity.class);
                // Request code 1011 tags this launch for any result it returns.
                startActivityForResult(i, 1011);
                break;
        }
    }

    private void showDeleteDialog(final String houseId) {
        DeleteDialogListener okDelete = new DeleteDialogListener(this, houseId);
        MyDialogBuilder builder = new MyDialogBuilder(activity);
        builder.setTitle(AppUtils.getString2(R.string.txt_warm_prompt));
        builder.setMessage(AppUtils.getString2(R.string.txt_delete_house));
        builder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        builder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), okDelete);
        Dialog dlg = builder.create(1, 1);
        // With cancelable off, back presses and outside taps leave the dialog open until a button
        // is chosen. The dialog is local and is not stored in the dialog field that onKeyDown
        // checks.
        dlg.setCancelable(false);
        dlg.show();
    }

    final void deleteHouse(String houseId) {
        // The whole param map is serialized, so any keys already in it go out with houseId.
        param.put("houseId", houseId);
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.removeBindHouseUrl, json, false, false, new DeleteHouseCallback(this));
    }

    final void requestHouseList() {
        // houseList now points to a new empty list; nothing here passes it to the adapter.
        houseList = new ArrayList<>();
        param.put("regionId", "");
        String json = new Gson().toJson(param);
        // RegionHouseCallback receives this activity to handle the response.
        NetworkApi.postJsonWithDialog(this, ServerConfig.myRegionHouseUrl, json, true, false, new RegionHouseCallback(this));
    }
}
