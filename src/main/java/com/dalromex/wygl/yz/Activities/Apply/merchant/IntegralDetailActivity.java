/*
 * Shows a member's point history in a pull-to-refresh list, under a header that holds the point
 * total passed in the launching intent. onCreate reads the total, builds the header and list, then
 * triggers a refresh. The refresh listener and the load-more path both post paged requests built
 * in the shared param, and pageIndex tracks the last page asked for. Refresh replies go to
 * IntegralDetailCallback and later pages go to IntegralDetailLoadCallback. Once hasNoMore is set,
 * load more sends nothing and posts a delayed message to the handler instead.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.IntegralDetailResponse.ResultBean.ApsMemberIntegralsBean;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.mall.IntegralDetailAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import java.util.List;

public class IntegralDetailActivity extends BaseTwoActivity implements OnClickListener,
        XListViewListener {
    Context activityContext;
    private long point;
    //头部
    private View headerView;
    private TextView integralNumberView;
    static PullToRefreshListView pullListView;
    IntegralDetailAdapter adapter;
    boolean isLoading;
    private int pageSize = 10;
    int pageIndex = 0;
    /**
     * Receives the delayed message that onLoadMore posts when there are no further pages.
     */
    private final IntegralDetailHandler handler = new IntegralDetailHandler(this);
    /**
     * Cleared on every refresh; while it is true, onLoadMore sends no request.
     */
    boolean hasNoMore = false;
    List<ApsMemberIntegralsBean> integralDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        activityContext = this;
        // Defaults to 0 when the intent has no "point" extra, so the header then shows zero.
        point = getIntent().getLongExtra("point", 0);
        initViews2();
        loadInitialData();
    }


    private void loadInitialData() {
        onRefresh();
    }

    private void initViews2() {
        setTitleText(AppUtils.getString2(R.string.txt_integral));

        pullListView = (PullToRefreshListView) findViewById(R.id.ptrListView);
        headerView = View.inflate(activityContext, R.layout.inflate_integral_detail_top, null);
        initHeaderViews();

        ListView lv = pullListView.getRefreshableView();
        // The header goes on the inner ListView before the adapter is set, since older Android
        // versions reject addHeaderView after setAdapter; it also shifts item positions by one.
        lv.addHeaderView(headerView);
        lv.setDividerHeight(0);
        lv.setSelector(android.R.color.transparent);
        pullListView.setOnRefreshListener(new IntegralDetailRefreshListener(this));
        adapter = new IntegralDetailAdapter();
        pullListView.setAdapter(adapter);

        // The string resource is formatted with a long, so its format specifier must accept one
        // long argument.
        integralNumberView.setText(String.format(AppUtils.getString2(R.string.ask_no_content), point));
    }

    private void initHeaderViews() {
        integralNumberView = (TextView) headerView.findViewById(R.id.tvIntegralNumber);
        LinearLayout llMakeIntegral = (LinearLayout) headerView.findViewById(R.id.llMakeIntegral);
        llMakeIntegral.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Resets to page 1 before the pre-increment and clears hasNoMore, so load more works again
     * after reaching the end; e.g. after pages 1 to 3 were loaded, a refresh sends pageIndex "1".
     */
    @Override
    public void onRefresh() {
        //请求积分明细
        pageIndex = 0;
        hasNoMore = false;
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", ++pageIndex + "");
        // Both time bounds are sent empty on every request, on refresh and on load more alike.
        param.put("beginTime", "");
        param.put("endTime", "");
        NetworkApi.postJsonWithDialog(this, ServerConfig.getMemberIntegralUrl,
                new Gson().toJson(param), false, false, new IntegralDetailCallback(this));
    }

    /**
     * Each call advances pageIndex before sending, so after a refresh at page 1 the first load
     * more asks for page 2; when hasNoMore is set, no request is sent and message 1 is posted to
     * handler after 1000 ms instead.
     */
    @Override
    public void onLoadMore() {
        //请求积分明细
        if (!hasNoMore) {
            param.put("pageSize", pageSize + "");
            param.put("pageIndex", ++pageIndex + "");
            param.put("beginTime", "");
            param.put("endTime", "");
            NetworkApi.postJsonWithDialog(this, ServerConfig.getMemberIntegralUrl,
                    new Gson().toJson(param), false, false, new IntegralDetailLoadCallback(this));
        } else {
            //没有更多了
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
