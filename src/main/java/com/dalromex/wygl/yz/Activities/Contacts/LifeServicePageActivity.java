/*
 * Builds the life services home and drives its two kinds of request. onCreate wires the label
 * grid, the pull-to-refresh merchant list and the go-top button, then asks for the shop-type-2
 * labels and the first merchant page. Paging state lives in pageIndex and isRequesting.
 * refreshMerchants resets both and hands the answer to LabelsCallback. loadNextPage either
 * advances pageIndex and hands the answer to MerchantCallback, or, when isRequesting is set, only
 * posts message 1 to the handler. Adapter callbacks open a service's detail page or a merchant's
 * store page.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.AllServiceLabelResponse;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.adapter.mall.LabelAdapter;
import com.dalromex.wygl.yz.adapter.mall.ServiceItemListener;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Life services home: a grid of the service labels (a tap opens that label's merchants) and the
 * region's service merchants, ten a page, with pull-down refresh and pull-up paging. A go-top
 * button shows once the list is scrolled to its end.
 */
public class LifeServicePageActivity extends BaseTwoActivity implements ServiceItemListener, View.OnClickListener {

    /**
     * Set to this activity in onCreate; every request casts it back to Activity for the progress
     * dialog.
     */
    Context context;
    List<AllServiceLabelResponse.ResultBean> allLabels = new ArrayList<>();
    ServiceLabelGridAdapter gridAdapter;
    LabelAdapter labelAdapter;
    List<ServiceShopResponse.ServiceShop.MerchantLabelsBean> merchantLabels = new ArrayList<>();
    /** More than five merchants: the go-top button may show. */
    boolean isEmpty;
    /** The last page is loaded. */
    boolean isRequesting;
    /** The last pull was a pull-down. */
    boolean isRegionSet;
    PullToRefreshListView refreshListView;
    ListView contentListView;
    View goTopButton;

    /**
     * Created with this activity; loadNextPage sends it message 1 instead of asking for another
     * page.
     */
    private final PageActivityHandler handler = new PageActivityHandler(this);
    private final int pageSize = 10;
    /**
     * Starts at 0 but is set to 1 by refreshMerchants before the first request, so the server only
     * ever sees 1-based pages.
     */
    int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_service_page);
        context = this;
        setTitleText("生活服务");

        GridView gridView = (GridView) findViewById(R.id.gvServiceLabel);
        gridAdapter = new ServiceLabelGridAdapter();
        gridView.setAdapter(gridAdapter);
        // GridItemClickListener gets the activity itself rather than the adapter.
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        refreshListView = (PullToRefreshListView) findViewById(R.id.ptrListView);
        // Scroll listening and the go-top jump act on this inner ListView, not on the
        // pull-to-refresh wrapper.
        contentListView = refreshListView.getRefreshableView();
        labelAdapter = new LabelAdapter();
        labelAdapter.setListener(this);
        refreshListView.setAdapter(labelAdapter);
        refreshListView.setOnRefreshListener(new PagePullListener(this));
        contentListView.setOnScrollListener(new PageScrollListener(this));

        goTopButton = findViewById(R.id.ivGoTop);
        goTopButton.setOnClickListener(this);

        // Both requests run at once, each with its own dialog; neither waits for the other.
        loadLabels();
        refreshMerchants();
    }

    private void loadLabels() {
        Map<String, String> body = new HashMap<>();
        // 2: service labels (1 is goods).
        body.put("shop_type", "2");
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getAllServiceLabelUrl, new Gson().toJson(body), false, false,
                new ShopTypeCallback(this));
    }

    /**
     * Each call serialises the current pageIndex, so it must be built after pageIndex has been
     * changed, never before.
     */
    private String pageBody() {
        Map<String, String> body = new HashMap<>();
        // merchantId and labelId are always sent as empty strings here; only region, page size and
        // page index vary.
        body.put("merchantId", "");
        body.put("regionId", UserPrefs.getRegionId());
        body.put("labelId", "");
        body.put("pageSize", pageSize + "");
        body.put("pageIndex", pageIndex + "");
        return new Gson().toJson(body);
    }

    /**
     * First page again; LabelsCallback replaces the list.
     */
    final void refreshMerchants() {
        // Any refresh returns to page 1; e.g. after pages 1 to 3 were loaded, the next
        // loadNextPage asks for page 2 again.
        pageIndex = 1;
        // Cleared so that paging works again after a refresh, even if it had been stopped before.
        isRequesting = false;
        NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getServiceShopUrl, pageBody(), false, false,
                new LabelsCallback(this));
    }

    /**
     * Next page, or, after the last one, the "bottom reached" notice.
     */
    final void loadNextPage() {
        // Once set, no further page request is sent until refreshMerchants clears it.
        if (isRequesting) {
            handler.sendEmptyMessage(1);
        } else {
            // Incremented before pageBody runs, so after page 1 this asks for page 2.
            pageIndex++;
            NetworkApi.postJsonWithDialog((Activity) context, ServerConfig.getServiceShopUrl, pageBody(), false, false,
                    new MerchantCallback(this));
        }
    }

    @Override
    public void onServiceClick(String id) {
        startActivity(new Intent(context, LifeServiceDetailNewActivity.class).putExtra("id", id));
    }

    @Override
    public void onStoreClick(int idx) {
        // idx indexes labelAdapter directly, so it must be a position within the adapter's current
        // data.
        ServiceShopResponse.ServiceShop.MerchantLabelsBean item =
                (ServiceShopResponse.ServiceShop.MerchantLabelsBean) labelAdapter.getItem(idx);
        // The label name is stored in UserPrefs before the store screen starts, which only gets
        // the merchant id through its Intent.
        UserPrefs.setStoreName(item.getLabelName());
        startActivity(new Intent(context, LifeServiceStoreActivity.class).putExtra("merchantId", item.getId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivGoTop:
                // Jumps without animation to the first row, then hides the button until the scroll
                // listener shows it again.
                contentListView.setSelection(0);
                goTopButton.setVisibility(View.GONE);
                break;
        }
    }
}
