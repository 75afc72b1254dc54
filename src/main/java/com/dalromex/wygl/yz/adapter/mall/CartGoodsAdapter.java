/*
 * Lists the cart rows of an order being submitted, read-only, in the shared goods layout: picture,
 * name, price and the quantity prefixed with "x", so a quantity of "2" shows "x2". The stepper
 * images keep the hidden state new rows start with, because this adapter never shows them.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalromex.wygl.yz.Response.apply.mall.AllCartResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of an order being submitted: picture, name, price and "x count" of each cart row.
 */
public class CartGoodsAdapter extends BaseAdapter {
    private List<AllCartResponse.ResultBean.ApsCartsBean> items = new ArrayList<>();

    public CartGoodsAdapter() {
    }

    public void setData(List<AllCartResponse.ResultBean.ApsCartsBean> items) {
        // A null list becomes empty, so getCount returns 0. The list is kept as given and nothing
        // is redrawn here.
        this.items = items != null ? items : new ArrayList<AllCartResponse.ResultBean.ApsCartsBean>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsRowHolder holder = GoodsRowHolder.of(convertView, parent);
        AllCartResponse.ResultBean.ApsCartsBean item = items.get(position);
        holder.showPicture(item.getGoodPic());
        holder.nameText.setText(item.getName());
        holder.showPrice(item.getPrice());
        holder.showQuantity("x" + item.getQuantity());
        return holder.itemView;
    }
}
