/*
 * Shows one tab's full order list in a pull-to-refresh XListView, paging through its own
 * OrderPageLoader. lazyLoad builds the list, creates the loader and asks for the first page once
 * the view exists and is visible. Pull and scroll gestures call onRefresh and onLoadMore, which
 * send page type 1 or 2 and register this fragment as the loader's listener. Results return
 * through the OrderPageListener methods, which set the empty view and stop the list's indicators.
 * Tapping a row opens a goods or service detail screen; a row's action button is routed by the
 * order's operation code.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.DistributionEvaluationActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsOrderDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ServiceOrderDetailActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.order.ItemClickListener;
import com.dalromex.wygl.yz.adapter.order.OrderListAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.order.OrderPageListener;
import com.dalromex.wygl.yz.order.OrderPageLoader;
import com.dalromex.wygl.yz.widget.EmptyOrderView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import rx.Subscription;

public class AllOrderFragment extends BaseFragment
        implements AdapterView.OnItemClickListener,
        ItemClickListener,
        OrderPageListener,
        XListViewListener{

    private OrderListAdapter adapter;
    private EmptyOrderView emptyView;
    private XListView listView;
    private Subscription subscription;
    private OrderPageLoader orderPageLoader;

    /**
     * Copied from each onPageLoaded call; onLoadMore reads it to decide whether to request another
     * page.
     */
    private boolean hasNoMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_all_list;
    }

    private void checkPayAmount(PageOrderResponse.ResultBean.OrdersBean order) {
        int amount = (int) UiUtils.parseDoubleSafe(order.getAmount());
    }

    @Override
    public void onItemClick(int position) {
        // This position comes from the adapter's own item listener and is used as is, unlike the
        // list-row handler below, which subtracts one.
        PageOrderResponse.ResultBean.OrdersBean order = (PageOrderResponse.ResultBean.OrdersBean) adapter.getItem(position);
        // Operation 2 goes to checkPayAmount, 3 sends a detail request, 4 opens the evaluation
        // screen; any other value does nothing.
        int action = order.getOperation();
        if (action == 2) {
            checkPayAmount(order);
        } else if (action == 3) {
            submitGoodsOrder(order.getId());
        } else if (action == 4) {
            Intent intent = new Intent(getContext(), DistributionEvaluationActivity.class);
            String id = order.getId();
            intent.putExtra("id", id);
            String merchantName = order.getMerchantName();
            intent.putExtra("merchantName", merchantName);
            intent.putExtra("form", ServerConfig.noticeTypeB);
            startActivity(intent);
        }
    }

    private void submitGoodsOrder(String goodsOrderId) {
        param.put("goodsOrderId", goodsOrderId);
        param.put("regionId", UserPrefs.getRegionId());
        // The request body is the inherited param map as JSON, carrying goodsOrderId and regionId.
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(),
                ServerConfig.getOrderDetailUrl,
                title,
                false,
                false,
                new AllOrderDetailCallback(this));
    }

    @Override
    public void onPageLoaded(PageOrderResponse pageOrderResponse, boolean hasNoMore, int pageType, int dataSize) {
        // Kept before the view updates so a load-more that follows sees the flag from this
        // response.
        this.hasNoMore = hasNoMore;
        dismissLoadDialog();
        // A first page decides the empty view: dataSize 0 shows it, any larger count hides it.
        // Later pages only close the load-more footer.
        if (pageType == 1) {
            if (dataSize > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            listView.stopLoadMore();
        }
        // The refresh indicator is stopped for both page types.
        listView.stopRefresh();
    }

    @Override
    public void onLoadFailed(String msg, int pageType) {
        // All three failure callbacks share refreshListState; only the merchant failure also shows
        // its message.
        refreshListState(pageType);
    }

    @Override
    public void onMerchantFailed(String msg, int pageType) {
        refreshListState(pageType);
        showToast(getContext(), msg);

    }

    @Override
    public void onCommonFailed(String msg, int pageType) {
        refreshListState(pageType);
    }

    @Override
    public void onLoadMore() {
        // Page type 2 appends to the adapter and advances this tab's page counter.
        if (!hasNoMore) {
            orderPageLoader.loadPage(getActivity(),
                    adapter,
                    2,
                    "",
                    "",
                    "",
                    "");
            orderPageLoader.setListener(this);
        } else {
            listView.stopLoadMore();
            // Once the last page has arrived, the footer is switched and a toast says the bottom
            // is reached, and no request is sent.
            listView.setmFootViewText();
            Toast.makeText(STApplication.getContext(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Clears this tab's end flag so a refresh can page again from the start.
        orderPageLoader.resetLoadState();
        orderPageLoader.loadPage(getActivity(),
                adapter,
                1,
                "",
                "",
                "",
                "");
        orderPageLoader.setListener(this);
    }



    /**
     * Used as the first load in lazyLoad; it runs the same path as a pull-to-refresh.
     */
    final void loadFirstPage() {
        onRefresh();
    }

    /**
     * A failed load-more (type 2) has its footer stopped as well as the refresh header, so neither
     * spinner stays shown.
     */
    private void refreshListState(int pageType) {
        dismissLoadDialog();
        if (pageType == 2) {
            listView.stopLoadMore();
        }
        listView.stopRefresh();
    }


    @Override
    public void initViews() {
        // Marks the view ready, then tries lazyLoad, which still waits until the fragment is
        // visible.
        loaded = true;
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        // Runs only when the view is built, the fragment is visible and needRefresh is still
        // false.
        if (!(loaded && visibleToUser && !needRefresh)) {
            return;
        }
        createLoadDialog(getActivity(), "加载中...");
        showLoadDialog();
        // initListView has to come first: loadFirstPage passes the adapter it creates to the
        // loader.
        initListView();
        // A loader of this tab's own, with its own paging state.
        orderPageLoader = new OrderPageLoader();
        loadFirstPage();
        subscribeRxBus();
        // From here the gate above returns early on later calls until needRefresh is cleared.
        needRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when lazyLoad never got past its gate, as subscribeRxBus then never ran.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list counts one row ahead of the adapter, so list position 1 maps to adapter item 0.
        PageOrderResponse.ResultBean.OrdersBean order = (PageOrderResponse.ResultBean.OrdersBean) adapter.getItem(position - 1);
        String shopType = order.getShopType();
        // A shopType of "1" opens the goods order screen; any other value opens the service order
        // screen.
        if (shopType.equals("1")) {//跳转到商城类订单详情
            startActivity(new Intent(getActivity(), GoodsOrderDetailActivity.class)
                    .putExtra("id", order.getId()));
        } else {//toServiceOrderDetailActivity
            String orderId = order.getId();
            startActivity(new Intent(getActivity(), ServiceOrderDetailActivity.class)
                    .putExtra("id", orderId));
        }
    }



    private void subscribeRxBus() {
        // Every String posted on the RxBus reaches a ServiceListFragment built with this fragment.
        subscription = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new ServiceListFragment(this));
    }

    private void initListView() {
        emptyView = (EmptyOrderView) findViewById(R.id.emptyOrderView);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new OrderListAdapter();
        // List type 1 is the value this tab gives the shared OrderListAdapter.
        adapter.setListType(1);
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);
    }

}
