/*
 * Binds each goods found by a search into a GoodsRowHolder row with its picture, name, price and,
 * in the description slot, the name of the merchant selling it.
 */
package com.dalromex.wygl.yz.adapter.merchant;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.SearGoodsResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.GoodsRowHolder;

/**
 * Goods found by a search: picture, name, shop and price.
 */
public class GoodsSearchAdapter extends DataListAdapter<SearGoodsResponse.ResultBean.GoodsBean> {

    public GoodsSearchAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsRowHolder holder = GoodsRowHolder.of(convertView, parent);
        SearGoodsResponse.ResultBean.GoodsBean goods = items.get(position);
        holder.showPicture(goods.getGoodPic());
        holder.nameText.setText(goods.getName());
        // The description slot carries the merchant name here, not a goods description.
        holder.showDescription(goods.getMerchantName());
        holder.showPrice(goods.getPrice());
        return holder.itemView;
    }
}
