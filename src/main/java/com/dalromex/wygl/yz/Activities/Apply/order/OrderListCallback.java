/*
 * Loads a page of orders into OrderActivity's pull-to-refresh list. On success the adapter
 * receives the orders and either the list or the empty view is shown. Each of the four handlers
 * shown dismisses the loading dialog and ends the refresh. Plain and common errors change nothing
 * else, while a merchant error hides header and list, shows the empty view and toasts the message.
 */
package com.dalromex.wygl.yz.Activities.Apply.order;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

class OrderListCallback extends ResponseCallback<PageOrderResponse> {
    final OrderActivity activity;

    OrderListCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PageOrderResponse response) {
        onOrdersLoaded(response);
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoadDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onCommonError(String msg) {
        activity.dismissLoadDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onMerchantError(String msg) {
        activity.dismissLoadDialog();
        activity.listView.onRefreshComplete();
        activity.headerView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
        ToastUtils.showToast(activity.context, msg);
    }

    public void onOrdersLoaded(PageOrderResponse response) {
        activity.dismissLoadDialog();
        PageOrderResponse.ResultBean result = response.getResult();
        if (null != result) {
            List<PageOrderResponse.ResultBean.OrdersBean> ordersBeen = result.getOrders();
            // A null result, a null list and an empty list all reach the empty view. In those
            // cases headerView keeps its current visibility, unlike the merchant-error path, which
            // hides it.
            if (null != ordersBeen && ordersBeen.size() > 0) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.headerView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.adapter.setData(ordersBeen);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // Runs after whichever branch was taken, so the pull-to-refresh indicator stops once the
        // visible views have been switched.
        activity.listView.onRefreshComplete();
    }
}
