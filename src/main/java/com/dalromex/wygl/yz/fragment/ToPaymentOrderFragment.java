/*
 * Lists orders awaiting payment in an XListView with an OrderListAdapter set to order type 2. Once
 * the views exist and the fragment is visible, lazyLoad builds the list, creates the
 * OrderPageLoader, requests the first page and subscribes a PaymentOrderSuccessListener to RxBus
 * strings, only once. The loader answers through onPageLoaded or a failure callback. Each of these
 * ends the refresh header, and load-more replies also end the footer.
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
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.adapter.order.ItemClickListener;
import com.dalromex.wygl.yz.adapter.order.OrderListAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.order.OrderPageListener;
import com.dalromex.wygl.yz.order.OrderPageLoader;
import com.dalromex.wygl.yz.widget.EmptyOrderView;
import com.dalromex.wygl.yz.widget.xlistview.XListView;
import com.dalromex.wygl.yz.widget.xlistview.XListViewListener;

import rx.Subscription;

/**
 * 待付款订单列表页
 */
public class ToPaymentOrderFragment extends BaseFragment
        implements AdapterView.OnItemClickListener
        , ItemClickListener
        , OrderPageListener, XListViewListener {

    /**
     * Held so onDestroy can unsubscribe; it stays null until lazyLoad has run.
     */
    private Subscription subscription;
    private OrderPageLoader orderPageLoader;
    private OrderListAdapter adapter;
    /**
     * Holds the latest hasNoMore value from the loader; onLoadMore reads it to choose between
     * fetching and showing the bottom-reached toast.
     */
    private boolean hasNoMore;
    private EmptyOrderView emptyView;
    private XListView listView;

    public ToPaymentOrderFragment() {

    }

    /**
     * loadType 2 means a load-more request, so only then is the footer stopped; the load dialog
     * and the header are reset for either mode.
     */
    private void refreshListState(int loadType) {
        dismissLoadDialog();
        if (loadType == 2) {
            listView.stopLoadMore();
        }
        listView.stopRefresh();
    }

    /**
     * 订单状态发生改变之后，刷新页面
     */
    private void subscribeRxBus() {
        subscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new PaymentOrderSuccessListener(this));
    }

    private void initListView() {
        emptyView = (EmptyOrderView) findViewById(R.id.emptyOrderView);
        listView = (XListView) findViewById(R.id.listView);

        //pull to refresh, load more.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullLoadViewInvisible();
        listView.setXListViewListener(this);

        //item click
        listView.setOnItemClickListener(this);

        //adapter
        this.adapter = new OrderListAdapter();
        // Type 2 is this list's setting; the evaluation list passes 4.
        adapter.setOrderType(2);
        adapter.setItemClickListener(this);
        listView.setAdapter(this.adapter);
    }

    /**
     * 加载订单数据
     */
    final void loadData() {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_to_pay_list;
    }

    @Override
    public void onItemClick(int position) {
        PageOrderResponse.ResultBean.OrdersBean item = (PageOrderResponse.ResultBean.OrdersBean) adapter.getItem(position);
        int amount = (int) UiUtils.parseDoubleSafe(item.getAmount());
    }

    @Override
    public void onPageLoaded(PageOrderResponse response, boolean hasNoMore, int loadType, int totalCount) {
        this.hasNoMore = hasNoMore;
        dismissLoadDialog();

        // For a refresh, totalCount decides the empty view: 0 shows it and, say, 5 hides it.
        // Load-more replies never touch the empty view.
        if (loadType == 1) { //刷新
            if (totalCount > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {  //加载更多
            listView.stopLoadMore();
        }
        listView.stopRefresh();
    }

    @Override
    public void onLoadFailed(String msg, int mode) {
        refreshListState(mode);
    }

    @Override
    public void onRefresh() {
        // Clears the paging state before requesting mode 1 with "1" as the third filter argument;
        // onLoadMore repeats the same arguments with mode 2.
        orderPageLoader.resetLoadState();
        orderPageLoader.loadPage(getActivity(),adapter, 1, "1", "","","");
        orderPageLoader.setListener(this);
    }

    @Override
    public void initViews() {
        // Marks the views as ready; lazyLoad still needs visibleToUser to be true and needRefresh
        // to be false.
        loaded = true;
        lazyLoad();
    }

    @Override
    public void onMerchantFailed(String msg, int mode) {
        // Only a merchant failure shows its message to the user.
        refreshListState(mode);
        showToast(getContext(), msg);
    }

    @Override
    public void onCommonFailed(String msg, int mode) {
        refreshListState(mode);
    }

    @Override
    public void onLoadMore() {
        // A false hasNoMore means the loader reported more pages. A true value stops the footer
        // and changes its text without sending a request.
        if (!hasNoMore) {
            orderPageLoader.loadPage(getActivity(),adapter, 2, "1", "","","");
            orderPageLoader.setListener(this);
        }else {
            listView.stopLoadMore();
            listView.setmFootViewText();
            Toast.makeText(STApplication.getInstance(), AppUtils.getString2(R.string.txt_has_been_to_the_bottom_no_content),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void lazyLoad() {
        // Setting needRefresh at the end keeps this block to a single run. The loader must exist
        // before loadData, because onRefresh calls it directly.
        if (loaded && visibleToUser && !needRefresh) {
            createLoadDialog(getActivity(), "加载中...");
            showLoadDialog();

            initListView();
            orderPageLoader = new OrderPageLoader();
            loadData();
            subscribeRxBus();

            needRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 maps list rows to adapter items, so row 1 maps to item 0. A shopType of "1"
        // opens the goods order detail and any other value the service order detail.
        PageOrderResponse.ResultBean.OrdersBean item = (PageOrderResponse.ResultBean.OrdersBean) adapter.getItem(position - 1);

        if (item.getShopType().equals("1")) {//商品
            startActivity(new Intent(getActivity(), GoodsOrderDetailActivity.class).
                    putExtra("id", item.getId()));
        } else {//服务
            startActivity(new Intent(getActivity(), ServiceOrderDetailActivity.class).
                    putExtra("id", item.getId()));
        }
    }
}
