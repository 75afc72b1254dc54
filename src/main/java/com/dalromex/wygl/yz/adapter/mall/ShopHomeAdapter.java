/*
 * Lists the mall home's shops in the shared record row, or a single empty-state row when there are
 * none. Count, item, view type and view all branch on isEmptyData, so with zero shops the list
 * still has one row, whose item is null, and a tap handler can use isEmptyData to tell that row
 * from a shop.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ShopHomeResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Shops on the mall home: avatar, name, monthly orders, minimum order, delivery fee and average
 * delivery time. With no shop it shows one "no data" row, which {@link #isEmptyData()} reports.
 */
public class ShopHomeAdapter extends DataListAdapter<ShopHomeResponse.ResultBean.ShopHomesBean> {
    private static final int TYPE_SHOP = 0;
    private static final int TYPE_EMPTY = 1;

    public ShopHomeAdapter() {
    }

    public boolean isEmptyData() {
        return items.isEmpty();
    }

    @Override
    public int getCount() {
        return isEmptyData() ? 1 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return isEmptyData() ? null : items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the list from handing an empty-state view to the shop branch, or a
        // shop row to the empty branch, when it recycles.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyData() ? TYPE_EMPTY : TYPE_SHOP;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isEmptyData()) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvEmpty)).setText(R.string.adp_empty_data);
            return convertView;
        }
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        ShopHomeResponse.ResultBean.ShopHomesBean shop = items.get(position);
        holder.showPicture(shop.getAvatarImage());
        holder.titleText.setText(shop.getMerchantName());
        // Missing figures become empty strings rather than the word null, so a shop with no
        // delivery fee shows its label with nothing after the currency sign.
        holder.showSub("月售" + nonNull(shop.getMonthOrder()) + "单  起送￥" + nonNull(shop.getDeliveryAmount())
                + "  配送费￥" + nonNull(shop.getDistributionCost()));
        // An absent or empty average time hides the time view instead of showing a label with no
        // minutes.
        holder.showTime(shop.getAverageTime() != null && shop.getAverageTime().length() > 0
                ? "平均" + shop.getAverageTime() + "分钟送达" : "");
        return holder.itemView;
    }

    private static String nonNull(String text) {
        return text != null ? text : "";
    }
}
