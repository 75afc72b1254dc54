/*
 * Shows a merchant's customer reviews in a paged pull-to-refresh list under a header with star
 * rating, good-praise figure and, for type 5, delivery time. type and merchantId come from the
 * arguments and are read in lazyLoad. lazyLoad builds the list and fetches page 1 only once the
 * view is loaded and visible and needRefresh is false. Page requests go through the shared param
 * map and title body, with separate callbacks for the first page and for later pages; paging state
 * lives in pageIndex and isEnd.
 */
package com.dalromex.wygl.yz.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.OrderPraiseResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapters.adapter.PraiseAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.StarBar;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

import java.util.List;

public class EvaluationFragment extends BaseFragment {

    PullToRefreshListView listView;

    private View headerView;

    private TextView tvPraise, tvStar, tvDeliveryTime;

    private StarBar starBar;

    private int type;

    private String merchantId;

    private int pageSize = 15;
    int pageIndex = 0;
    /**
     * isEnd stops loadNextPage from requesting past the last page; loadFirstPage clears it.
     */
    boolean pending, isEnd;

    List<OrderPraiseResponse.ResultBean.OrderPraisesBean> praises;

    PraiseAdapter adapter;

    public static EvaluationFragment newInstance(int type, String merchantId) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putString("merchantId", merchantId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Only type 5 fills the delivery time, matching initListView, which shows that row only for
     * type 5. The star text is shown as received and also parsed by UiUtils.parseIntValue for the
     * bar, which initListView set to whole marks.
     */
    void bindHeader(OrderPraiseResponse.ResultBean value) {
        if (type == 5) {
            tvDeliveryTime.setText(String.format(AppUtils.getString2(R.string.ask_minutes), value.getMerchantArrivedTime()));
        }
        tvStar.setText(value.getMerchantCommentStar());
        tvPraise.setText(String.format(AppUtils.getString2(R.string.ask_good_praise), value.getMerchantGoodPraise()));
        int star = UiUtils.parseIntValue(value.getMerchantCommentStar());
        starBar.setStarMark(star);
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.ptrListView);
        // The header is inflated without a parent and added to the inner ListView before the
        // adapter is set.
        headerView = View.inflate(getContext(), R.layout.inflate_evaluate_headerview, null);
        ListView listView1 = listView.getRefreshableView();
        listView1.addHeaderView(headerView);
        listView1.setDividerHeight(0);
        listView1.setSelector(android.R.color.transparent);

        listView.setOnRefreshListener(new PraiseRefreshListener(this));
        tvDeliveryTime = (TextView) headerView.findViewById(R.id.tvDeliveryTime);
        tvPraise = (TextView) headerView.findViewById(R.id.tvPraise);
        tvStar = (TextView) headerView.findViewById(R.id.tvStar);
        LinearLayout llDeliveryTime = (LinearLayout) headerView.findViewById(R.id.llDeliveryTime);
        if (type == 5) {
            llDeliveryTime.setVisibility(View.VISIBLE);
        }
        starBar = (StarBar) headerView.findViewById(R.id.starBar);
        starBar.setIntegerMark(true);
        adapter = new PraiseAdapter(type);
        listView.setAdapter(adapter);
    }

    private void loadFirstPage() {
        // pageIndex is reset to 0 and raised once, so the first page always sends pageIndex 1.
        pageIndex = 0;
        isEnd = false;
        param.put("merchantId", merchantId);
        param.put("pageSize", pageSize + "");
        param.put("pageIndex", (++pageIndex) + "");
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getOrderPraiseUrl, title, false, false, new EvaluationPraiseCallback(this));
    }

    final void loadNextPage() {
        // Each call raises pageIndex before sending, so after page 1 the next call asks for 2.
        if (!isEnd) {
            param.put("merchantId", merchantId);
            param.put("pageSize", pageSize + "");
            param.put("pageIndex", (++pageIndex) + "");
            title = new Gson().toJson(param);
            NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getOrderPraiseUrl, title, false, false, new EvaluationPraiseMoreCallback(this));
        } else {
            // Past the last page no request is made; instead, message 1 is posted to handler after
            // 1000 ms.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    final void refreshData() {
        loadFirstPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluation;
    }

    /**
     * Created with the fragment and given this fragment; it receives the delayed message from
     * loadNextPage.
     */
    Handler handler = new EvaluationHandler(this);

    @Override
    public void initViews() {
        loaded = true;
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        if (loaded && visibleToUser && !needRefresh) {
            // type defaults to 0 when absent. It must be set before initListView, which reads it
            // for the delivery row and the adapter.
            type = getArguments().getInt("type", 0);
            merchantId = getArguments().getString("merchantId");
            initListView();
            loadFirstPage();

            needRefresh = true;
        }
    }
}
