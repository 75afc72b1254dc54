/*
 * Lists orders in a pull-to-refresh XListView backed by an OrderListAdapter set to order type 3.
 * Paging goes through OrderPageLoader, which reports back through the OrderPageListener methods.
 * lazyLoad builds the views, shows a loading dialog and starts the first page, once per instance.
 * Refresh resets the loader and requests load type 1; load-more requests type 2 while hasNoMore is
 * false. Row taps open a goods or service detail screen by shop type, and the adapter's own item
 * callback posts the order id and region id to the order detail URL.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsOrderDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ServiceOrderDetailActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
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

public class ToBeUsedOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ItemClickListener, OrderPageListener, XListViewListener {

    private XListView listView;
    private OrderListAdapter orderAdapter;
    private EmptyOrderView emptyView;

    private OrderPageLoader orderPageLoader;
    /**
     * Written by onPageLoaded from the loader's result and read by onLoadMore to decide whether
     * another page is requested.
     */
    private boolean hasNoMore;

    /**
     * Fills the shared param map with goodsOrderId and regionId from UserPrefs and serializes it
     * with Gson into title. It then posts it to the order detail URL with a dialog, and the
     * response goes to a ToBeUsedOrderCallback holding this fragment.
     */
    private void confirmOrder(String id) {
        param.put("goodsOrderId", id);
        param.put("regionId", UserPrefs.getRegionId());
        title = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getOrderDetailUrl, title, false, false,
                new ToBeUsedOrderCallback(this));
    }

    /**
     * Shared end step for every failure path. The load dialog and the refresh header are always
     * stopped, and the footer is stopped only for load type 2.
     */
    private void finishLoad(int type) {
        dismissLoadDialog();
        if (type == 2)
            listView.stopLoadMore();
        listView.stopRefresh();
    }

    private void initListView() {
        emptyView = (EmptyOrderView) findViewById(R.id.emptyOrderView);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);

        orderAdapter = new OrderListAdapter();
        orderAdapter.setOrderType(3);
        orderAdapter.setItemClickListener(this);
        listView.setAdapter(orderAdapter);
    }

    /**
     * First load and pull-to-refresh share one path, so both reset the loader before requesting.
     */
    private void loadOrders() {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_to_be_use_list;
    }

    @Override
    public void onItemClick(int position) {
        // This callback's position is used as the adapter index directly, with no header offset.
        PageOrderResponse.ResultBean.OrdersBean ordersBean = (PageOrderResponse.ResultBean.OrdersBean) orderAdapter.getItem(position);
        confirmOrder(ordersBean.getId());
    }

    @Override
    public void initViews() {
        loaded = true;
        lazyLoad();
    }

    /**
     * 请求数据成功了之后
     */
    @Override
    public void onPageLoaded(PageOrderResponse pageOrder, boolean hasNoMore, int loadType, int dataSize) {
        // On the first page, emptyView is hidden only when dataSize is positive. The footer is
        // stopped only for later pages.
        this.hasNoMore=hasNoMore;
        dismissLoadDialog();
        if (loadType==1) {//首次加载，需要判空，显示文案
            if (dataSize>0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        else listView.stopLoadMore();

        listView.stopRefresh();
    }

    @Override
    public void onMerchantFailed(String msg, int loadType) {
        finishLoad(loadType);
        showToast(getContext(), msg);
    }

    @Override
    public void onCommonFailed(String msg, int loadType) {
        finishLoad(loadType);
    }

    /**
     * 加载更多，当此时已经到达了最底部，取消加载，显示加载已经结束
     */
    @Override
    public void onLoadMore() {
        // Pages are requested only while hasNoMore is false; when true, the footer is stopped and
        // the bottom message is shown. The listener is set after loadPage is called.
        if (!hasNoMore) {
            // Same filter arguments as onRefresh; only the load type 2 differs.
            orderPageLoader.loadPage(getActivity(), orderAdapter, 2,
                    "", "", "1", "");
            orderPageLoader.setListener(this);
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();//加载完成
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadFailed(String msg, int loadType) {
        finishLoad(loadType);
    }

    /**
     * 发起网络请求
     */
    @Override
    public void onRefresh() {
        // Resetting first makes the request start over from the first page instead of continuing
        // from the last one loaded.
        orderPageLoader.resetLoadState();
        orderPageLoader.loadPage(getActivity(), orderAdapter, 1,
                "", "", "1", "");
        orderPageLoader.setListener(this);
    }

    @Override
    public void lazyLoad() {
        if (loaded && visibleToUser && !needRefresh) {
            createLoadDialog(getActivity(), "加载中...");
            showLoadDialog();

            initListView();
            // Created after initListView and before loadOrders, because onRefresh calls into it
            // and passes it the adapter.
            orderPageLoader = new OrderPageLoader();
            loadOrders();
            needRefresh = true;
        }
    }

    //打开订单详情页面
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the list are one ahead of the adapter, so list position 1 reads adapter
        // item 0.
        PageOrderResponse.ResultBean.OrdersBean order = (PageOrderResponse.ResultBean.OrdersBean) orderAdapter.getItem(position - 1);
        // Only shop type "1" opens the goods order detail; any other value opens the service order
        // detail. Both receive the order id as "id".
        if (order.getShopType().equals("1")) {
            startActivity(new Intent(getActivity(), GoodsOrderDetailActivity.class).putExtra("id", order.getId()));
        } else {
            startActivity(new Intent(getActivity(), ServiceOrderDetailActivity.class).putExtra("id", order.getId()));
        }
    }
}
