/*
 * Lists the user's orders in the shared record row and decides per row which operation button, if
 * any, to show. The list type set by setOrderType, or its alias setListType, selects the rule in
 * operationOf: the all-orders list uses each order's own operation code, lists 2 to 4 use their
 * own number, and any other type gives none. setData replaces the rows and addData appends a page;
 * both copy into the adapter's own list and skip null.
 */
package com.dalromex.wygl.yz.adapter.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.order.PageOrderResponse;
import com.dalromex.wygl.yz.adapter.mall.RecordRowHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders: shop, goods, kind (goods or service), state, time and amount of each order, with one
 * operation button.
 * The list type says which: 1 = all orders (the button follows each order's operation code),
 * 2 = to pay, 3 = to use, 4 = to evaluate, 5 = refunds (no button).
 */
public class OrderListAdapter extends BaseAdapter {
    public static final int TYPE_ALL = 1;
    public static final int OPERATION_PAY = 2;
    public static final int OPERATION_USE = 3;
    public static final int OPERATION_EVALUATE = 4;

    private final List<PageOrderResponse.ResultBean.OrdersBean> orders = new ArrayList<>();
    /**
     * Defaults to all orders, so each order's own operation code applies until a type is set.
     */
    private int orderType = TYPE_ALL;
    private ItemClickListener itemClickListener;

    public OrderListAdapter() {
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /** Same as {@link #setOrderType(int)}. */
    public void setListType(int listType) {
        setOrderType(listType);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<PageOrderResponse.ResultBean.OrdersBean> data) {
        orders.clear();
        addData(data);
    }

    public void addData(List<PageOrderResponse.ResultBean.OrdersBean> data) {
        if (data != null) {
            orders.addAll(data);
        }
    }

    /** The operation a row's button performs, or 0 for none. */
    private int operationOf(PageOrderResponse.ResultBean.OrdersBean order) {
        if (orderType == TYPE_ALL) {
            // The order's own code is returned as is; getView shows a button only for 2, 3 or 4,
            // so any other code shows none.
            return order.getOperation();
        }
        // For example type 3 gives 3 for every row, while type 5 or any other number outside 2 to
        // 4 gives 0 and no button.
        return orderType >= OPERATION_PAY && orderType <= OPERATION_EVALUATE ? orderType : 0;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        PageOrderResponse.ResultBean.OrdersBean order = orders.get(position);
        holder.showPicture(order.getAvatarImage());
        holder.titleText.setText(order.getMerchantName());
        String kind = parent.getContext().getString(
                "1".equals(order.getShopType()) ? R.string.adp_goods_order : R.string.adp_service_order);
        // For example goods name Rice with quantity 2 gives "Rice x2  " before the kind; with no
        // name the goods part is left out.
        String goods = order.getGoodsName() != null && order.getGoodsName().length() > 0
                ? order.getGoodsName() + " x" + order.getQuantity() + "  " : "";
        String status = order.getStatusName() != null ? "  " + order.getStatusName() : "";
        holder.showSub(goods + kind + status);
        holder.showTime(order.getCreateTime(), "yyyy-MM-dd HH:mm");
        // The amount is joined as given after the currency sign, with no rounding here.
        holder.valueText.setText("￥" + order.getAmount());
        int operation = operationOf(order);
        if (operation == OPERATION_PAY || operation == OPERATION_USE || operation == OPERATION_EVALUATE) {
            holder.showAction(parent.getContext().getString(operation == OPERATION_PAY ? R.string.adp_op_pay
                    : operation == OPERATION_USE ? R.string.adp_op_use : R.string.adp_op_evaluate),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(position);
                            }
                        }
                    });
        }
        return holder.itemView;
    }
}
