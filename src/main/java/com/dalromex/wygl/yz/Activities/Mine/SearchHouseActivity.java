/*
 * Screen for searching the houses of one community by house number and returning the chosen house
 * to the caller. It reads regionId and an initial houseCode from the starting intent, registers a
 * text watcher on the search box, and puts the code into that box. searchHouse posts a JSON query
 * and hands the response to a SearchHouseCallback. Tapping a result finishes with RESULT_OK and
 * the house id and code as extras. Cancel or back finishes without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.QueryHouseResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.mine.HouseAdapter;
import com.dalromex.wygl.yz.base.BaseActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.EmptyView;

import java.util.HashMap;
import java.util.Map;

public class SearchHouseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView resultList;
    EditText searchEditText;
    ImageView clearButton;
    private TextView cancelView;
    EmptyView emptyView;
    private View rootView;
    private Context activity;
    /**
     * The map is reused across searches, and each call to searchHouse rewrites the same seven
     * keys, so no value from an earlier query is left behind.
     */
    public Map<String, String> params = new HashMap<>();
    /**
     * Nothing in this class changes this field, so every search asks for the first page of up to
     * 500 houses.
     */
    private int pageIndex = 1;
    private String regionId;
    public String paramJson;
    HouseAdapter adapter;
    private String houseCode;

    private TextWatcher textWatcher = new SearchTextWatcher(this);


    final void searchHouse(final String houseNo) {
        params.put("regionId", regionId);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "500");
        params.put("ownerId", "");
        params.put("relationType", "");
        params.put("buildingId", "");
        params.put("houseNo", houseNo);
        paramJson = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.queryHousesUrl, paramJson, false, false, new SearchHouseCallback(this));
    }

    private void initViews() {
        rootView = findViewById(R.id.root);
        searchEditText = (EditText) findViewById(R.id.etSearchKey);
        cancelView = (TextView) findViewById(R.id.tvCancel);
        clearButton = (ImageView) findViewById(R.id.ivSc);
        resultList = (ListView) findViewById(R.id.listView);
        emptyView = (EmptyView) findViewById(R.id.emptyView);
        adapter = new HouseAdapter();
        resultList.setAdapter(adapter);
        // Places the cursor after any text the layout preset.
        searchEditText.setSelection(searchEditText.getText().length());
        searchEditText.addTextChangedListener(textWatcher);
    }

    private void setListeners() {
        resultList.setOnItemClickListener(this);
        cancelView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // The keyboard is hidden before finish so that it does not stay open over the
                // previous screen.
                KeyboardUtils.hideKeyboardForView(searchEditText, getApplicationContext());
                finish();
                break;
            case R.id.ivSc:
                // Emptying the box also goes through the text watcher, as typing does.
                searchEditText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house);
        AppUtils.initStatusBar(this);
        activity = this;
        regionId = getIntent().getStringExtra("regionId");
        houseCode = getIntent().getStringExtra("houseCode");
        initViews();
        setupUI(rootView);
        // This runs after initViews has added the watcher, so the initial code triggers the
        // watcher's callbacks just as typed text would.
        searchEditText.setText(houseCode);
        setListeners();
        KeyboardUtils.setStateVisible((Activity)activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early when UiUtils.isFastClick reports true, so a repeat tap cannot set a second
        // result.
        if (UiUtils.isFastClick()) {
            return;
        }
        // No header is added to this list, so position indexes the adapter directly, unlike the
        // notice list.
        QueryHouseResponse.House house = (QueryHouseResponse.House) adapter.getItem(position);
        Intent detailIntent = new Intent();
        detailIntent.putExtra("houseId", house.getHouseId());
        detailIntent.putExtra("houseCode", house.getCode());
        setResult(RESULT_OK, detailIntent);
        KeyboardUtils.hideKeyboard((Activity) activity);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled; repeats from a held key are skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event
                .getRepeatCount() == 0)) {
            KeyboardUtils.hideKeyboard((Activity)activity);
            finish();
        }
        // Returning false reports every key, back included, as unhandled, so default handling
        // still runs.
        return false;
    }

}
