/*
 * Binds each merchant found by a search into the shared record row, showing its avatar, name and a
 * monthly-orders line, while every other part of the row stays hidden as RecordRowHolder.of leaves
 * it.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.SearchMerchantResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Shops found by a search: avatar, name and monthly orders.
 */
public class MallSearchAdapter extends DataListAdapter<SearchMerchantResponse.ResultBean.MerchantsBean> {

    public MallSearchAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        SearchMerchantResponse.ResultBean.MerchantsBean merchant = items.get(position);
        holder.showPicture(merchant.getAvatarImage());
        holder.titleText.setText(merchant.getMerchantName());
        String monthOrder = merchant.getMonthOrder();
        // A null or empty count gives an empty text, which showSub turns into a hidden subtitle
        // rather than a label with no number in it.
        holder.showSub(monthOrder != null && monthOrder.length() > 0 ? "月售" + monthOrder + "单" : "");
        return holder.itemView;
    }
}
