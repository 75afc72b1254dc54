/*
 * Lists the goods lines of one order with GoodsRowHolder rows: picture, name, price and a quantity
 * label. setData swaps in the caller's list, or an empty one for null, and item ids are positions.
 */
package com.dalromex.wygl.yz.adapter.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalromex.wygl.yz.Response.apply.order.OrderDetailResponse;
import com.dalromex.wygl.yz.adapter.mall.GoodsRowHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a goods order: picture, name, price and "x count" of each line.
 */
public class GoodsOrderAdapter extends BaseAdapter {
    private List<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean> details = new ArrayList<>();

    public GoodsOrderAdapter() {
    }

    public void setData(List<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean> details) {
        // Null becomes an empty list so getCount returns 0 instead of failing.
        this.details = details != null ? details : new ArrayList<OrderDetailResponse.ResultBean.GoodsOrderDetailsBean>();
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsRowHolder holder = GoodsRowHolder.of(convertView, parent);
        OrderDetailResponse.ResultBean.GoodsOrderDetailsBean detail = details.get(position);
        holder.showPicture(detail.getGoodsPic());
        holder.nameText.setText(detail.getGoodsName());
        holder.showPrice(detail.getGoodsPrice());
        // For example a quantity of 3 shows as x3.
        holder.showQuantity("x" + detail.getQuantity());
        return holder.itemView;
    }
}
