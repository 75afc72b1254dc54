package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.IntegralRecordResponse.IntegralRecordResult.ApsMemberIntegrals;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.adapter.mall.ChargeRecordAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

import rx.Subscription;

/**
 * Paged list of charge records; the refresh callback replaces the adapter's rows and the load-more
 * callback appends to them, and pageIndex is the 1-based index of the last page requested.
 */
public class IntegralChargeRecordActivity extends BaseTwoActivity implements OnItemClickListener,
        XListViewListener {
    @BindView(R.id.listView)
    XListView listView;
    ChargeRecordAdapter adapter;
    Context activityContext;
    boolean noMoreData;
    private int pageSize = 10;
    int pageIndex = 0;
    List<ApsMemberIntegrals> records;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_record);
        ButterKnife.bind(this);
        activityContext = this;

        initView();
        initData();
        subscribeRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A subscription exists only after subscribeRxBus ran; unsubscribing stops bus events from
        // reaching a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void subscribeRxBus() {
        subscription = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new ExchangeEventListener(this));
    }

    private void initView() {
        setTitleText(AppUtils.getString2(R.string.txt_charge_record));
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new ChargeRecordAdapter();
        listView.setAdapter(adapter);
    }

    private void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reset before the pre-increment below, so a refresh always asks for page 1 and load more
        // works again after the last page.
        pageIndex = 0;
        noMoreData = false;
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", ++pageIndex + "");
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMemberCouponRecordUrl,
                new Gson().toJson(param), false, false, new IntegralRecordCallback(this));
    }

    @Override
    public void onLoadMore() {
        // Once noMoreData is set, no further request is sent; the footer is stopped and a toast
        // tells the user the end was reached.
        if (!noMoreData) {
            param.put("pageSize", pageSize + "");
            // Pre-increment advances the page before sending; for example, after page 1 has
            // loaded, this requests page 2.
            param.put("pageIndex", ++pageIndex + "");
            NetworkApi.postJsonWithDialog(this, ServerConfig.getMemberCouponRecordUrl,
                    new Gson().toJson(param), false, false, new IntegralChargeRecordCallback(this));
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view puts a header row at position 0, so data rows are offset by one; the
        // adapter holds every page loaded, while records holds only the last one.
        ApsMemberIntegrals item = (ApsMemberIntegrals) adapter.getItem(position - 1);
        startActivity(new Intent(activityContext, IntegralChargeDetailActivity.class)
                .putExtra("couponId", item.getCouponId()));
    }
}
