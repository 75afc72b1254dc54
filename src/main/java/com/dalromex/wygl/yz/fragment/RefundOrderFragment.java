/*
 * Lists refunded orders in a pull-to-refresh XListView and opens each order's detail screen on
 * tap. Loading is lazy: initViews marks the view ready, and lazyLoad runs the setup only when the
 * fragment is also visible and needRefresh is still false. OrderPageLoader fills the adapter and
 * reports back through the OrderPageListener methods, with load type 1 for the first page and 2
 * for later pages. noMoreData, taken from each page result, decides whether a pull-up asks for
 * another page.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalromex.wygl.yz.Activities.Apply.merchant.GoodsOrderDetailActivity;
import com.dalromex.wygl.yz.Activities.Apply.merchant.ServiceOrderDetailActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.order.OrderListAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.order.OrderPageListener;
import com.dalromex.wygl.yz.order.OrderPageLoader;
import com.dalromex.wygl.yz.widget.EmptyOrderView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;
import com.dalromex.wygl.yz.Utils.AppUtils;

/**
 * 我的订单-已退款
 */
public class RefundOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener, OrderPageListener, XListViewListener {
    private EmptyOrderView emptyView;
    private XListView listView;
    private OrderListAdapter refundAdapter;
    private boolean noMoreData;
    private OrderPageLoader pageLoader;


    /**
     * Load type 2 also closes the footer; the header refresh indicator is stopped for every type.
     */
    private void finishLoading(int loadType) {
        dismissLoadDialog();
        if (loadType == 2) {
            listView.stopLoadMore();
        }
        listView.stopRefresh();
    }

    private void initView() {
        emptyView = (EmptyOrderView) findViewById(R.id.emptyOrderView);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        refundAdapter = new OrderListAdapter();
        //orderType 5表示查询已退款的订单
        refundAdapter.setOrderType(5);
        listView.setAdapter(refundAdapter);
    }


    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        // Goes through onRefresh so the loader state is reset before page 1 is requested.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_refund_list;
    }

    @Override
    public void onPageLoaded(PageOrderResponse response, boolean isOver, int loadType, int ordersSize) {
        noMoreData = isOver;
        dismissLoadDialog();
        if (loadType == 1) {
            //第一页
            if (ordersSize > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            //其他页
            listView.stopLoadMore();
        }
        listView.stopRefresh();

    }

    @Override
    public void onLoadFailed(String errorMessage, int loadType) {
        finishLoading(loadType);

    }

    @Override
    public void onRefresh() {
        // Resetting first makes the page-1 load start over; the listener is attached again on each
        // call.
        pageLoader.resetLoadState();
        pageLoader.loadPage(getActivity(), refundAdapter, 1, "", "", "", "1");
        pageLoader.setListener(this);
    }

    @Override
    public void initViews() {
        // loaded is one of the three flags lazyLoad checks; visibleToUser and needRefresh are
        // inherited from the base class.
        loaded = true;
        lazyLoad();
    }

    @Override
    public void onMerchantFailed(String errorMessage, int loadType) {
        finishLoading(loadType);
        // Only merchant failures show the message to the user; the other two failure paths just
        // stop the indicators.
        showToast(getContext(), errorMessage);
    }

    @Override
    public void onCommonFailed(String errorMessage, int loadType) {
        finishLoading(loadType);

    }

    @Override
    public void onLoadMore() {
        // Once a page has reported isOver, a pull-up loads nothing: it closes the footer, changes
        // its text and shows a bottom-reached toast.
        if (!noMoreData) {
            pageLoader.loadPage(getActivity(), refundAdapter, 2, "", "", "", "1");
            pageLoader.setListener(this);
        } else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getAppContext(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void lazyLoad() {
        // needRefresh becomes true after the first pass, so the dialog, views and loader are
        // created once per instance.
        if (loaded && visibleToUser && !needRefresh) {
            createLoadDialog(getActivity(), "加载中..."); showLoadDialog();
            initView();
            pageLoader = new OrderPageLoader();
            loadFirstPage();
            needRefresh = true;
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the adapter index, so a tap on position 1 reads item
        // 0.
        PageOrderResponse.ResultBean.OrdersBean order = (PageOrderResponse.ResultBean.OrdersBean) refundAdapter.getItem(position - 1);
        // Shop type "1" opens the goods order detail; any other value opens the service order
        // detail, and both pass the order id as "id".
        if (order.getShopType().equals("1")) {
            startActivity(new Intent(getActivity(), GoodsOrderDetailActivity.class).putExtra("id", order.getId()));
        } else {
            startActivity(new Intent(getActivity(), ServiceOrderDetailActivity.class).putExtra("id", order.getId()));
        }

    }


}
