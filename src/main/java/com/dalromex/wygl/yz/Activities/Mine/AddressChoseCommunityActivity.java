/*
 * Lists the regions cached in STApplication and returns the index of the tapped one to the caller.
 * initView sets up the XListView with pull refresh and load turned off and creates the adapter.
 * initViews then fills the adapter, so it must run second or setData would hit a null adapter.
 * ButterKnife.bind must follow setContentView so that listView gets injected.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.mine.CommunityAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.widget.xlistview.XListView;

import java.util.List;

public class AddressChoseCommunityActivity extends BaseTwoActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    XListView listView;
    private CommunityAdapter communityAdapter;

    private void initViews() {
        List<MyRegionHouseResponse.ResultBean.ListBean> list = STApplication.getInstance().getRegionList();
        communityAdapter.setData(list);
        communityAdapter.notifyDataSetChanged();
    }

    private void initView() {
        setTitleText(AppUtils.getString2(R.string.txt_choose_community));
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setPullLoadViewInvisible();
        listView.setOnItemClickListener(this);
        communityAdapter = new CommunityAdapter();
        listView.setAdapter(communityAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_chose_commounity);
        ButterKnife.bind(this);
        initView();
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // One is subtracted from the list position so that the first data row maps to index 0 of
        // the region list. AddressChoseDetailActivity uses this value to index that same list.
        intent.putExtra("position", position - 1);
        setResult(RESULT_OK, intent);
        finish();
    }
}
