/*
 * Fills the shared record row for each shop of a mall category with its avatar, name and
 * description; the time, value, tick box and action button stay hidden.
 */
package com.dalromex.wygl.yz.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.Response.apply.mall.ServiceShopResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;

/**
 * Shops of a mall category: avatar, name and description of each.
 */
public class MerchantLabelAdapter extends DataListAdapter<ServiceShopResponse.ServiceShop.MerchantLabelsBean> {

    public MerchantLabelAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordRowHolder holder = RecordRowHolder.of(convertView, parent);
        ServiceShopResponse.ServiceShop.MerchantLabelsBean shop = items.get(position);
        holder.showPicture(shop.getAvatarImage());
        holder.titleText.setText(shop.getMerchantName());
        // A missing or empty description hides the subtitle, because showSub shows it only for
        // non-empty text.
        holder.showSub(shop.getDescription());
        return holder.itemView;
    }
}
