/*
 * Is made for each request by OrderPageLoader and writes back into that loader's package-level
 * fields: it sets noMoreData when the last page arrives and steps pageIndex back when a load-more
 * fails. Page type 1 replaces the adapter's orders and any other type appends, after which the
 * adapter is told to redraw.
 */
package com.dalromex.wygl.yz.order;

import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.adapter.order.OrderListAdapter;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

/**
 * Routes a page response into the adapter and forwards the outcome to its loader's listener.
 */
class OrderPageCallback extends ResponseCallback<PageOrderResponse> {
    final int pageType;
    final OrderListAdapter adapter;
    final OrderPageLoader owner;

    OrderPageCallback(OrderPageLoader owner, int pageType, OrderListAdapter adapter) {
        this.owner = owner;
        this.pageType = pageType;
        this.adapter = adapter;
    }

    public void handleResponse(PageOrderResponse orderResponse) {
        PageOrderResponse.ResultBean result = orderResponse.getResult();
        List<PageOrderResponse.ResultBean.OrdersBean> orders = result.getOrders();
        int totalPage = result.getTotalPage();
        int pageIndex = result.getPageIndex();
        // With totalPage 3, the response for pageIndex 3 sets the flag; it is only set here and
        // cleared by resetLoadState.
        if (totalPage == pageIndex) {
            owner.noMoreData = true;
        }
        if (pageType == 1) {
            adapter.setData(orders);
        } else {
            adapter.addData(orders);
        }
        adapter.notifyDataSetChanged();
        // The listener may be unset, so every callback checks for null first.
        if (owner.orderPageListener != null) {
            owner.orderPageListener.onPageLoaded(orderResponse, owner.noMoreData, pageType, orders.size());
        }
    }

    @Override
    public void onCommonError(String msg) {
        if (owner.orderPageListener != null) {
            owner.orderPageListener.onCommonFailed(msg, pageType);
        }
    }

    @Override
    public void onError(String msg) {
        if (pageType != 1) {
            // The loader adds one before sending, so a failed page 2 drops the counter back to 1
            // and the next load-more asks for page 2 again.
            owner.pageIndex--;
        }
        if (owner.orderPageListener != null) {
            owner.orderPageListener.onLoadFailed(msg, pageType);
        }
    }

    @Override
    public void onMerchantError(String msg) {
        if (pageType != 1) {
            owner.pageIndex--;
        }
        if (owner.orderPageListener != null) {
            owner.orderPageListener.onMerchantFailed(msg, pageType);
        }
    }

    @Override
    public void onSuccess(PageOrderResponse response) {
        handleResponse(response);
    }
}
