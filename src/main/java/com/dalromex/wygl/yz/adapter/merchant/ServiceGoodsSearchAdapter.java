/*
 * Binds service goods found by a search into GoodsRowHolder rows and gives each row a detail
 * button whose tap reports the row's position to the listener, if one is set.
 */
package com.dalromex.wygl.yz.adapter.merchant;

import android.view.View;
import android.view.ViewGroup;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ServiceGoodsResponse;
import com.dalromex.wygl.yz.adapter.DataListAdapter;
import com.dalromex.wygl.yz.adapter.mall.GoodsRowHolder;

/**
 * Service goods found by a search: picture, name, description and price, with a detail button
 * that reports the row to the {@link ServiceGoodsListener}.
 */
public class ServiceGoodsSearchAdapter extends DataListAdapter<ServiceGoodsResponse.Result.Goods> {
    private ServiceGoodsListener serviceGoodsListener;

    public ServiceGoodsSearchAdapter() {
    }

    public void setServiceGoodsListener(ServiceGoodsListener serviceGoodsListener) {
        this.serviceGoodsListener = serviceGoodsListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsRowHolder holder = GoodsRowHolder.of(convertView, parent);
        ServiceGoodsResponse.Result.Goods goods = items.get(position);
        holder.showPicture(goods.getGoodPic());
        holder.nameText.setText(goods.getName());
        holder.showDescription(goods.getDescription());
        holder.showPrice(goods.getPrice());
        // The listener is looked up at tap time, so it may be set or replaced after rows are
        // shown; with none set, the tap does nothing.
        holder.showAction(R.string.adp_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceGoodsListener != null) {
                    serviceGoodsListener.onGoodsClick(position);
                }
            }
        });
        return holder.itemView;
    }
}
